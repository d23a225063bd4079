package com.sybase.central.editor;

import java.util.EventObject;

/**
 * Tells an EditorListener which editor frame asks to save or has closed.
 */
public class EditorEvent extends EventObject {

    public EditorEvent(Object source) {
        super(source);
    }

    public void setEditor(EditorFrame editor) {
        _editor = editor;
    }

    public EditorFrame getEditor() {
        return _editor;
    }

    /**
     * Transient, so a serialized event comes back without its editor.
     */
    private transient EditorFrame _editor;
}
