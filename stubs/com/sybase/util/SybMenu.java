// Stand-in for the outside library class com.sybase.util.SybMenu, written for this project from its callers.
package com.sybase.util;

import javax.swing.JMenu;

/**
 * A JMenu whose text may mark its mnemonic with '&': "&File" shows "File" with mnemonic F.
 */
public class SybMenu extends JMenu {

    public SybMenu(String text) {
        super(text);
    }

    @Override
    public void setText(String text) {
        MnemonicText parsed = MnemonicText.parse(text);
        super.setText(parsed.text);
        parsed.applyTo(this);
    }
}
