// Stand-in for the outside library class com.sybase.util.SybMenuItem, written for this project from its callers.
package com.sybase.util;

import javax.swing.Action;
import javax.swing.JMenuItem;

/**
 * A JMenuItem built from an Action. Its text (the Action's NAME) may mark the mnemonic with '&':
 * "&File" shows "File" with mnemonic F.
 */
public class SybMenuItem extends JMenuItem {

    public SybMenuItem(Action action) {
        super(action);
    }

    @Override
    public void setText(String text) {
        MnemonicText parsed = MnemonicText.parse(text);
        super.setText(parsed.text);
        parsed.applyTo(this);
    }
}
