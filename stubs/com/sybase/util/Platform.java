// Stand-in for the outside library class com.sybase.util.Platform, written for this project from its callers.
package com.sybase.util;

import java.io.File;

/**
 * Facts about the platform the program runs on.
 */
public final class Platform {

    private Platform() {
    }

    public static boolean isMacOS() {
        return System.getProperty("os.name", "").toLowerCase().startsWith("mac");
    }

    /**
     * Returns the folder for the user's settings files, ending in a file separator. With a null
     * or empty name this is the user's home folder; otherwise it is the folder of that name in
     * the home folder.
     */
    public static String getUserConfigurationDirectory(String name) {
        String directory = System.getProperty("user.home");
        if (!directory.endsWith(File.separator)) {
            directory += File.separator;
        }
        if (name != null && !name.isEmpty()) {
            directory += name + File.separator;
        }
        return directory;
    }
}
