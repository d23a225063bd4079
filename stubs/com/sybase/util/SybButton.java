// Stand-in for the outside library class com.sybase.util.SybButton, written for this project from its callers.
package com.sybase.util;

import javax.swing.JButton;

/**
 * A JButton whose text may mark its mnemonic with '&': "&File" shows "File" with mnemonic F.
 */
public class SybButton extends JButton {

    public SybButton() {
        super();
    }

    @Override
    public void setText(String text) {
        MnemonicText parsed = MnemonicText.parse(text);
        super.setText(parsed.text);
        parsed.applyTo(this);
    }
}
