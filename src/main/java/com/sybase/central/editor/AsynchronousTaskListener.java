package com.sybase.central.editor;

/**
 * Hears about work that an editor does in the background, such as loading its text.
 */
public interface AsynchronousTaskListener {

    /**
     * Called when loading the editor's text failed, for example with an OutOfMemoryError.
     */
    public void loadFailed(Throwable throwable, Editor editor);
}
