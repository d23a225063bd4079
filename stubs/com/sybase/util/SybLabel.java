// Stand-in for the outside library class com.sybase.util.SybLabel, written for this project from its callers.
package com.sybase.util;

import java.awt.event.KeyEvent;
import javax.swing.JLabel;

/**
 * A JLabel whose text may mark its mnemonic with '&': "Fi&nd what:" shows "Find what:" and
 * underlines the n. The mnemonic is the displayed mnemonic, so with setLabelFor it moves the
 * focus to the labelled component.
 */
public class SybLabel extends JLabel {

    public SybLabel() {
        super();
    }

    @Override
    public void setText(String text) {
        MnemonicText parsed = MnemonicText.parse(text);
        super.setText(parsed.text);
        int key = parsed.keyCode();
        if (key != KeyEvent.VK_UNDEFINED) {
            setDisplayedMnemonic(key);
            setDisplayedMnemonicIndex(parsed.index);
        }
    }
}
