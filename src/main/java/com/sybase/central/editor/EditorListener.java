package com.sybase.central.editor;

import java.util.EventListener;

/**
 * Hears the requests and the closing of an editor frame. The frame saves nothing itself: a
 * listener saves the current file when the frame asks for a save.
 */
public interface EditorListener extends EventListener {

    /**
     * Save the current file here; the frame does not save it itself.
     */
    public void editorSaveRequested(EditorEvent event);

    public void editorClosed(EditorEvent event);
}
