package com.sybase.central.editor;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field that holds a whole number: only digits can be typed into it.
 */
class IntegerTextField extends JTextField {

    IntegerTextField() {
        super(new PlainDocument() {
            public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
                // An insert holding any non-digit is refused whole, not filtered.
                // Character.isDigit also admits digits of other scripts.
                if (text != null && text.chars().allMatch(Character::isDigit)) {
                    super.insertString(offset, text, attributes);
                }
            }
        }, null, 0);
    }

    /**
     * Returns the number shown, or 0 when the field is empty or the number is too large.
     */
    int getValue() {
        try {
            // Empty text, or a number above 2147483647, ends here as 0, which callers cannot tell
            // from a real zero.
            return Integer.parseInt(getText());
        } catch (NumberFormatException exception) {
            return 0;
        }
    }

    void setValue(int value) {
        setText(String.valueOf(value));
    }
}
