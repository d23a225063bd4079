// Stand-in for the outside library class com.sybase.helpManager.FactoryHelp, written for this project from its callers.
package com.sybase.helpManager;

/**
 * Gives out help viewers. The help browser is a separate host program that is not rebuilt here,
 * so the viewers only show which help was asked for.
 */
public final class FactoryHelp {

    private FactoryHelp() {
    }

    /**
     * Returns a viewer for the help volume in the given folder and file, of the given version.
     * This stand-in finds every volume, so it never throws.
     */
    public static HelpViewer getHelpViewer(String folder, String file, String version)
            throws HelpNotFoundException {
        return new HelpViewer(folder, file, version);
    }
}
