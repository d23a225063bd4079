// Stand-in for the outside library class com.sybase.util.JREUtils, written for this project from its callers.
package com.sybase.util;

/**
 * Facts about the running Java.
 */
public final class JREUtils {

    private JREUtils() {
    }

    /**
     * Returns the Java version as one number that grows with the version; callers compare it
     * with 14000, the number of version 1.4.0. This stand-in runs on Java 9 or later and gives
     * feature * 10000 + interim * 100 + update, so Java 17.0.15 is 170015, well above 14000.
     */
    public static int getFullJDKVersion() {
        Runtime.Version version = Runtime.version();
        return version.feature() * 10000 + version.interim() * 100 + version.update();
    }
}
