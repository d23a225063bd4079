// Stand-in for the outside library class com.sybase.util.SybRadioButton, written for this project from its callers.
package com.sybase.util;

import javax.swing.JRadioButton;

/**
 * A JRadioButton whose text may mark its mnemonic with '&': "&File" shows "File" with mnemonic F.
 */
public class SybRadioButton extends JRadioButton {

    public SybRadioButton() {
        super();
    }

    @Override
    public void setText(String text) {
        MnemonicText parsed = MnemonicText.parse(text);
        super.setText(parsed.text);
        parsed.applyTo(this);
    }
}
