package com.sybase.central.editor;

import java.util.EventListener;

/**
 * Hears the break point changes made in a debugging editor.
 */
public interface BreakPointListener extends EventListener {

    /**
     * Called after a break point was added at the location's line, counted from 1.
     */
    public void breakPointInserted(Editor editor, BreakPointLocation location);

    public void breakPointRemoved(Editor editor, BreakPointLocation location);

    /**
     * Called when a break point was enabled, disabled or edited.
     */
    public void breakPointChanged(Editor editor, BreakPointLocation location);
}
