// Stand-in for the outside library class com.sybase.util.SybToolBarButton, written for this project from its callers.
package com.sybase.util;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A tool bar button built from an Action. Its text (the Action's NAME) may mark the mnemonic
 * with '&': "&File" shows "File" with mnemonic F.
 */
public class SybToolBarButton extends JButton {

    public SybToolBarButton(Action action) {
        super(action);
    }

    @Override
    public void setText(String text) {
        MnemonicText parsed = MnemonicText.parse(text);
        super.setText(parsed.text);
        parsed.applyTo(this);
    }
}
