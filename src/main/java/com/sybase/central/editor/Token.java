package com.sybase.central.editor;

/** A token found by a {@link Parser}. */
public class Token {
    /** One of the kind constants in {@link Parser}. */
    public int kind;
    /** The text of the token. */
    public String image;
    /** Offset of the first character, relative to the start of the scanned text. */
    public int beginOffset;
    /** Offset of the last character (inclusive). */
    public int endOffset;

    /**
     * Leaves kind and both offsets at 0 and image null until the fields are set.
     */
    public Token() {
    }

    /**
     * endOffset is inclusive, so a one-character token has beginOffset equal to endOffset.
     */
    public Token(int kind, String image, int beginOffset, int endOffset) {
        this.kind = kind;
        this.image = image;
        this.beginOffset = beginOffset;
        this.endOffset = endOffset;
    }

    public String toString() {
        return image;
    }
}
