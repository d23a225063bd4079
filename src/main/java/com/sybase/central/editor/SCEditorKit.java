/*
 * Editor kit that creates SCDocument documents tied to a language and the editor's parser, serves
 * one lazily built SCContext as both its style preferences and its view factory, and saves text
 * with the platform line separator.
 */
package com.sybase.central.editor;

import java.io.IOException;
import java.io.Writer;

import javax.swing.JEditorPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Document;
import javax.swing.text.ViewFactory;

class SCEditorKit extends DefaultEditorKit {

    public void write(Writer out, Document doc, int pos, int len)
            throws IOException, BadLocationException {

        String lineSep = null;

        try {
            // If a security manager denies the property, lineSep stays null and the document's
            // existing end-of-line setting is used.
            lineSep = System.getProperty("line.separator");
        } catch (SecurityException e) {
        }

        // write lines with the platform's line separator
        if (lineSep != null) {
            // DefaultEditorKit.write turns each newline into this property's value, so saved text
            // uses platform line ends whatever the file was read with.
            doc.putProperty(EndOfLineStringProperty, lineSep);
        }

        super.write(out, doc, pos, len);
    }

    SCEditorKit(String language, SCEditor editor) {
        super();
        _language = language;
        _editor = editor;

    }

    SCContext getStylePreferences() {
        // Built on first use; setStylePreferences(null) makes the next call build a fresh one.
        if (_preferences == null) {
            _preferences = new SCContext(_editor);
        }

        return _preferences;
    }

    void setStylePreferences(SCContext prefs) {
        _preferences = prefs;
    }

    public String getContentType() {
        return "text/plain";
    }

    public Document createDefaultDocument() {
        return new SCDocument(_language, _editor.getParser());
    }

    public final ViewFactory getViewFactory() {
        return getStylePreferences();
    }

    public void deinstall(JEditorPane c) {
        super.deinstall(c);
    }

    String _language = "plain";
    SCEditor _editor;
    SCContext _preferences;
}
