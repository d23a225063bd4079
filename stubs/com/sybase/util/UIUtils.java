// Stand-in for the outside library class com.sybase.util.UIUtils, written for this project from its callers.
package com.sybase.util;

import java.awt.Component;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * Helpers for placing windows and popup menus on the screen.
 */
public final class UIUtils {

    private UIUtils() {
    }

    /**
     * Moves the window, and shrinks it if it is too big, so that it lies wholly on the screen it
     * is mostly on (or on the window's own screen if it is on none).
     */
    public static void ensureWindowIsVisible(Window window) {
        Rectangle bounds = window.getBounds();
        Rectangle screen = usableScreenBounds(bounds, window.getGraphicsConfiguration());
        Rectangle fitted = fit(bounds, screen);
        if (!fitted.equals(bounds)) {
            window.setBounds(fitted);
        }
    }

    /**
     * Shows the popup menu at the given point of the invoker, moved so that the whole menu is on
     * the screen.
     */
    public static void showJPopupMenu(JPopupMenu popup, Component invoker, Point point) {
        Point onScreen = new Point(point);
        SwingUtilities.convertPointToScreen(onScreen, invoker);
        Rectangle bounds = new Rectangle(onScreen, popup.getPreferredSize());
        Rectangle screen = usableScreenBounds(bounds, invoker.getGraphicsConfiguration());
        Point location = fit(bounds, screen).getLocation();
        SwingUtilities.convertPointFromScreen(location, invoker);
        popup.show(invoker, location.x, location.y);
    }

    /** The bounds moved, and made smaller where needed, to lie within the screen. */
    private static Rectangle fit(Rectangle bounds, Rectangle screen) {
        Rectangle fitted = new Rectangle(bounds);
        fitted.width = Math.min(fitted.width, screen.width);
        fitted.height = Math.min(fitted.height, screen.height);
        fitted.x = Math.max(screen.x, Math.min(fitted.x, screen.x + screen.width - fitted.width));
        fitted.y = Math.max(screen.y, Math.min(fitted.y, screen.y + screen.height - fitted.height));
        return fitted;
    }

    /**
     * The part of a screen not taken by task bars and the like: the screen that holds most of the
     * given area, or the given configuration's screen if none does.
     */
    private static Rectangle usableScreenBounds(Rectangle area, GraphicsConfiguration fallback) {
        GraphicsConfiguration best = fallback;
        long bestOverlap = 0;
        for (GraphicsDevice device
                : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()) {
            GraphicsConfiguration configuration = device.getDefaultConfiguration();
            Rectangle overlap = configuration.getBounds().intersection(area);
            long size = overlap.isEmpty() ? 0 : (long) overlap.width * overlap.height;
            if (size > bestOverlap) {
                best = configuration;
                bestOverlap = size;
            }
        }
        if (best == null) {
            best = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                    .getDefaultConfiguration();
        }
        Rectangle screen = best.getBounds();
        Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(best);
        return new Rectangle(screen.x + insets.left, screen.y + insets.top,
                screen.width - insets.left - insets.right,
                screen.height - insets.top - insets.bottom);
    }
}
