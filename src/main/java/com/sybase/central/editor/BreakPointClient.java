package com.sybase.central.editor;

/**
 * Handed in by a debugger that embeds the editor: it owns the break points and decides on each
 * change the editor asks for.
 */
public interface BreakPointClient {

    /**
     * Asks for a new break point on the line (from 1); returns its id, or -1 to refuse.
     */
    public int insertBreakPoint(Editor editor, int line);

    /**
     * Asks to remove the break point; returns whether it was removed.
     */
    public boolean removeBreakPoint(Editor editor, BreakPointLocation location);

    /**
     * Asks to enable or disable the break point; returns whether it was changed.
     */
    public boolean enableBreakPoint(Editor editor, BreakPointLocation location, boolean enable);

    /**
     * Asks the client to edit the break point, for example its condition.
     */
    public void editBreakPoint(Editor editor, BreakPointLocation location);
}
