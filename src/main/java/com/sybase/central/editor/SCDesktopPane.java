package com.sybase.central.editor;

import java.awt.Dimension;
import java.beans.PropertyVetoException;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

/**
 * The MDI desktop: adds each window at the next cascade position and arranges the open windows
 * as a cascade or as tiles.
 */
class SCDesktopPane extends JDesktopPane {

    /**
     * Adds the window below and right of the last one, two thirds of the desktop in size (or a
     * usable size before the desktop is laid out).
     */
    void addCascaded(JInternalFrame frame, Integer layer) {
        add(frame, layer);
        // getAllFrames already holds the new frame, so the index counts it. Frames on every layer,
        // iconified ones included, are counted.
        int index = getAllFrames().length - 1;
        Dimension size = windowSize();
        // Positions repeat after eight windows: the first is at 0, the eighth at 168, and the
        // tenth at 24.
        int offset = CASCADE_OFFSET * (index % CASCADE_STEPS);
        frame.setBounds(offset, offset, size.width, size.height);
        frame.setVisible(true);
    }

    /** Arranges the windows as overlapping tiles, each offset from the one before. */
    void cascadeAll() {
        JInternalFrame[] frames = restoredFrames();
        Dimension size = windowSize();
        for (int i = 0; i < frames.length; i++) {
            int offset = CASCADE_OFFSET * (i % CASCADE_STEPS);
            frames[i].setBounds(offset, offset, size.width, size.height);
        }
    }

    /** Arranges the windows as horizontal, nonoverlapping tiles: full-width bands one above another. */
    void tileAll() {
        JInternalFrame[] frames = restoredFrames();
        for (int i = 0; i < frames.length; i++) {
            // Each band runs from its top to the next band's top, so integer rounding leaves no
            // gap: height 100 with 3 windows gives 33, 33 and 34.
            int top = getHeight() * i / frames.length;
            frames[i].setBounds(0, top, getWidth(), getHeight() * (i + 1) / frames.length - top);
        }
    }

    /** Arranges the windows as vertical, nonoverlapping tiles: full-height columns side by side. */
    void tileAllVertically() {
        JInternalFrame[] frames = restoredFrames();
        for (int i = 0; i < frames.length; i++) {
            // Widths are split the same way as the heights in tileAll.
            int left = getWidth() * i / frames.length;
            frames[i].setBounds(left, 0, getWidth() * (i + 1) / frames.length - left, getHeight());
        }
    }

    /** The windows in the order they were added, none of them iconified or maximized. */
    private JInternalFrame[] restoredFrames() {
        JInternalFrame[] frames = getAllFrames();
        JInternalFrame[] ordered = new JInternalFrame[frames.length];
        for (int i = 0; i < frames.length; i++) {
            ordered[i] = frames[frames.length - 1 - i];
            try {
                ordered[i].setIcon(false);
                ordered[i].setMaximum(false);
            } catch (PropertyVetoException exception) {
            }
        }
        return ordered;
    }

    private Dimension windowSize() {
        // Before layout the size is 0, so fixed sizes apply; either way the window is at least 200
        // by 120.
        int width = getWidth() > 0 ? getWidth() * 2 / 3 : 400;
        int height = getHeight() > 0 ? getHeight() * 2 / 3 : 300;
        return new Dimension(Math.max(width, 200), Math.max(height, 120));
    }

    private static final int CASCADE_OFFSET = 24;
    private static final int CASCADE_STEPS = 8;
}
