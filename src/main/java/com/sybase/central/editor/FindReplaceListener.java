package com.sybase.central.editor;

/**
 * What the find/replace dialog searches in: a file holder, or an editor on its own.
 */
interface FindReplaceListener {

    /**
     * Selects the next match; the flags come in the order of Editor.find.
     */
    public boolean find(String text, boolean matchCase, boolean wholeWord, boolean forward, boolean wrap);

    /**
     * False when no further match exists, which makes the dialog offer to wrap.
     */
    public boolean replace(String text, String replacement, boolean matchCase, boolean wholeWord, boolean wrap);

    public boolean replaceAll(String text, String replacement, boolean matchCase, boolean wholeWord, boolean wrap);

    public boolean replace(String text, String replacement);

    public boolean replaceAll(String text, String replacement);

    /**
     * Null is allowed; the dialog then uses the shared search text.
     */
    public String getSelectedText();
}
