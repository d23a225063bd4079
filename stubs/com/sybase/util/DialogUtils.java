// Stand-in for the outside library class com.sybase.util.DialogUtils, written for this project from its callers.
package com.sybase.util;

import java.awt.Component;
import java.awt.Container;

/**
 * Helpers for tearing windows down.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Removes every component from the container and, first, from each container inside it, so
     * that the parts no longer hold on to each other.
     */
    public static void removeComponents(Container container) {
        for (Component child : container.getComponents()) {
            if (child instanceof Container) {
                removeComponents((Container) child);
            }
        }
        container.removeAll();
    }
}
