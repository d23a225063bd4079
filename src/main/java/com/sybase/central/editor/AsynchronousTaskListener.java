package com.sybase.central.editor;

import java.util.EventListener;

/**
 * Hears about work that an editor does in the background, such as loading its text.
 */
public interface AsynchronousTaskListener extends EventListener {

    /**
     * Called when loading the editor's text failed, for example with an OutOfMemoryError.
     */
    public void loadFailed(Throwable throwable, Editor editor);
}
