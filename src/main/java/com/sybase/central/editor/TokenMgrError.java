package com.sybase.central.editor;

/** Thrown by {@link Parser#getNextToken()} at a character the language does not know. */
public class TokenMgrError extends Error {
    private static final long serialVersionUID = 1L;

    /**
     * An Error, not an Exception, so a catch of Exception does not stop it.
     */
    public TokenMgrError(String message) {
        super(message);
    }
}
