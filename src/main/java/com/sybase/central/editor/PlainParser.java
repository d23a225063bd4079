package com.sybase.central.editor;

/**
 * Scanner for plain text: words are TEXT, numbers are NUMBER and every other character that is
 * not white space is PUNCTUATION. No keywords, comments or strings, and no unknown characters.
 */
public class PlainParser extends Parser {
    public PlainParser() {
    }

    /** Returns a new instance; instances hold scan state and must not be shared. */
    public static Parser getInstance() {
        return new PlainParser();
    }

    /**
     * Returning false means no character is ever scanned as an operator.
     */
    protected boolean isOperatorChar(char c) {
        return false;
    }

    /**
     * Returning true makes every character that is not white space, a word or a number
     * PUNCTUATION, so the scanner never reports an unknown character.
     */
    protected boolean isPunctuationChar(char c) {
        return true;
    }
}
