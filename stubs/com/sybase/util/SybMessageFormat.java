// Stand-in for the outside library class com.sybase.util.SybMessageFormat, written for this project from its callers.
package com.sybase.util;

import java.text.MessageFormat;

/**
 * Fills the {0}, {1}, ... places of a pattern; hands on to java.text.MessageFormat.
 */
public final class SybMessageFormat {

    private SybMessageFormat() {
    }

    public static String format(String pattern, Object[] arguments) {
        return MessageFormat.format(pattern, arguments);
    }
}
