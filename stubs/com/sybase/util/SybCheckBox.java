// Stand-in for the outside library class com.sybase.util.SybCheckBox, written for this project from its callers.
package com.sybase.util;

import javax.swing.JCheckBox;

/**
 * A JCheckBox whose text may mark its mnemonic with '&': "&File" shows "File" with mnemonic F.
 */
public class SybCheckBox extends JCheckBox {

    public SybCheckBox() {
        super();
    }

    @Override
    public void setText(String text) {
        MnemonicText parsed = MnemonicText.parse(text);
        super.setText(parsed.text);
        parsed.applyTo(this);
    }
}
