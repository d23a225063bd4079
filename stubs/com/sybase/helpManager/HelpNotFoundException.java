// Stand-in for the outside library class com.sybase.helpManager.HelpNotFoundException, written for this project from its callers.
package com.sybase.helpManager;

/**
 * Thrown when the help asked for cannot be found.
 */
public class HelpNotFoundException extends Exception {
}
