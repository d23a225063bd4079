package com.sybase.central.editor;

/**
 * A break point of a debugging editor: its id, its line (from 1) and whether it is enabled.
 */
public class BreakPointLocation {

    public BreakPointLocation(int id, int line, boolean enabled) {
        _id = id;
        _line = line;
        _enabled = enabled;
    }

    public int getId() {
        return _id;
    }

    public int getLine() {
        return _line;
    }

    public boolean isEnabled() {
        return _enabled;
    }

    /**
     * Only the enabled flag can change. Id and line are fixed, so a break point on another line
     * needs a new location.
     */
    public void setEnabled(boolean enabled) {
        _enabled = enabled;
    }

    private final int _id;
    private final int _line;
    private boolean _enabled;
}
