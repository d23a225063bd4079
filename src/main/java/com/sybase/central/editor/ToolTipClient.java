package com.sybase.central.editor;

/**
 * Handed in by a program that embeds the editor to supply the tool tip for a word.
 */
public interface ToolTipClient {

    /**
     * Returns the tool tip for the word (or dotted name such as a.b.c) under the mouse, or null
     * for none.
     */
    public String getToolTipText(Editor editor, String word);
}
