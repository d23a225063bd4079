// Helper for the stand-ins of the outside library's Syb... controls, written for this project.
package com.sybase.util;

import java.awt.event.KeyEvent;

/**
 * A control text split into the text that is shown and its mnemonic. An '&' marks the character
 * after it as the mnemonic and is not shown ("&File" shows "File" with mnemonic F). "&&" shows a
 * single '&', and an '&' followed by a blank or ending the text is shown as it is. Only the first
 * marked character becomes the mnemonic.
 */
final class MnemonicText {

    /** The text to show, without the marking '&'; null if the given text was null. */
    final String text;

    /** Index of the mnemonic character in {@link #text}, or -1 if there is none. */
    final int index;

    private MnemonicText(String text, int index) {
        this.text = text;
        this.index = index;
    }

    static MnemonicText parse(String text) {
        if (text == null || text.indexOf('&') < 0) {
            return new MnemonicText(text, -1);
        }
        StringBuilder shown = new StringBuilder(text.length());
        int index = -1;
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '&' && i + 1 < text.length()) {
                char next = text.charAt(i + 1);
                if (next == '&') {
                    shown.append('&');
                    i += 2;
                    continue;
                }
                if (!Character.isWhitespace(next)) {
                    if (index < 0) {
                        index = shown.length();
                    }
                    i++;
                    continue;
                }
            }
            shown.append(c);
            i++;
        }
        return new MnemonicText(shown.toString(), index);
    }

    /** The key code for the mnemonic character, or KeyEvent.VK_UNDEFINED if there is none. */
    int keyCode() {
        if (index < 0) {
            return KeyEvent.VK_UNDEFINED;
        }
        return KeyEvent.getExtendedKeyCodeForChar(text.charAt(index));
    }

    /**
     * Gives the button this mnemonic, underlining the marked character. Does nothing if the text
     * had no mnemonic, so a mnemonic set by other means (for example an Action) is kept.
     */
    void applyTo(javax.swing.AbstractButton button) {
        int key = keyCode();
        if (key != KeyEvent.VK_UNDEFINED) {
            button.setMnemonic(key);
            button.setDisplayedMnemonicIndex(index);
        }
    }
}
