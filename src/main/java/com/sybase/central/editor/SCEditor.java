package com.sybase.central.editor;

import com.sybase.util.PrintJobListener;
import com.sybase.util.UIUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.FileReader;
import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoundedRangeModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.EventListenerList;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.Keymap;
import javax.swing.text.PlainDocument;
import javax.swing.text.TextAction;
import javax.swing.undo.UndoManager;

/**
 * The editing component: a JEditorPane on an SCDocument whose views colour the syntax of the
 * editor's language. It reads its look and its typing rules from SCEditorProperties, keeps its
 * own undo history and changed state, finds and replaces text, prints, and for programs that
 * embed it shows break points and tool tips.
 */
public class SCEditor extends JEditorPane implements Editor, FindReplaceListener, DocumentListener, UndoableEditListener {

    public static final Cursor WAIT_CURSOR = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);

    public static final ImageIcon EDITOR_ICON = SCEditorImageLoader.getImageIcon("editor16", 1004);

    /**
     * The help volume the customization pages and Help > ? open: its folder, its file and the
     * label of its index, which is handed to the help factory as the volume's version.
     */
    static String _helpFolder = null;
    static String _helpFile = SCEditorHelpConstants.SCEDITOR_HELP_FILE;
    static String _helpVersion = null;

    public static void setHelpFolder(String folder, String helpVolume, String indexLabel) {
        _helpFolder = folder;
        _helpFile = helpVolume;
        _helpVersion = indexLabel;
    }

    public static boolean isWindows() {
        // Without an os.name property, the system does not count as Windows.
        return System.getProperty("os.name", "").startsWith("Windows");
    }

    /**
     * An empty plain-text editor for programs that embed it.
     */
    public SCEditor() {
        this(null, false, false, null, null, null);
    }

    /**
     * Reads the reader (null for an empty editor) into a new document, moving the model as it
     * reads. The holder, null when another program embeds the editor, hears about changes and
     * receives the find/replace dialog's searches.
     */
    SCEditor(Reader reader, boolean debugging, boolean lineWrap, FileHolder holder, Parser parser, BoundedRangeModel model) {
        _holder = holder;
        _parser = parser;
        _language = parser == null ? "plain" : languageOf(parser);
        _lineWrap = lineWrap;
        // The settings are loaded before the kit and styles read them.
        SCEditorProperties.load();
        _kit = new SCEditorKit(_language, this);
        // setEditorKit installs the kit's document through setDocument; the field initializers
        // have run by now, so that document already gets this editor's listeners and tab size.
        setEditorKit(_kit);
        getAccessibleContext().setAccessibleName(ResourceManager.getI18NMessage("EditorAccessibleName"));
        createActions();
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent event) {
                mouseEvent(event);
            }

            public void mouseReleased(MouseEvent event) {
                mouseEvent(event);
            }
        });
        // The margin is set before the styles are applied; the text is loaded last, once the tab
        // size is in place.
        setDebuggingEditor(debugging);
        setEditorStyles();
        load(reader, model);
    }

    // ---- document, loading and changed state

    public void setDocument(Document document) {
        Document old = getDocument();
        // The same guard as below keeps listeners from being removed from the UI's first document,
        // which never had them.
        if (old != null && _undoManager != null) {
            old.removeDocumentListener(this);
            old.removeUndoableEditListener(this);
        }
        super.setDocument(document);
        // The UI installs a first document before this editor's fields exist.
        if (document != null && _undoManager != null) {
            document.addDocumentListener(this);
            document.addUndoableEditListener(this);
            // Views of a new document read the tab size from the document, so the editor's current
            // tab size is copied onto it.
            document.putProperty(PlainDocument.tabSizeAttribute, _tabSize);
            // A new document starts with no undo history and counts as unchanged.
            _undoManager.discardAllEdits();
            setChanged(false);
        }
    }

    /**
     * Replaces the text with the reader's. A failure, an OutOfMemoryError among them, leaves the
     * editor empty and goes to the AsynchronousTaskListeners once the current event is done, so
     * that listeners added right after the editor was built hear it too.
     */
    private void load(Reader reader, final BoundedRangeModel model) {
        // While loading, insertUpdate and undoableEditHappened ignore the document's events, so
        // the loaded text neither marks the editor changed nor becomes an undoable edit.
        _loading = true;
        try {
            Document document = getDocument();
            document.remove(0, document.getLength());
            if (reader != null) {
                Reader in = reader;
                if (model != null) {
                    model.setValue(model.getMinimum());
                    in = new FilterReader(reader) {
                        public int read(char[] buffer, int offset, int length) throws IOException {
                            int count = super.read(buffer, offset, length);
                            if (count > 0) {
                                model.setValue(model.getValue() + count);
                            }
                            return count;
                        }
                    };
                }
                _kit.read(in, document, 0);
                reader.close();
            }
        } catch (final Throwable throwable) {
            // _loading is still true here, so clearing the text after a failure does not mark the
            // editor changed either.
            setText("");
            SwingUtilities.invokeLater(() -> fireLoadFailed(throwable));
        } finally {
            _loading = false;
        }
        // Whether the load succeeded or failed, the editor starts with no undo history and
        // unchanged.
        _undoManager.discardAllEdits();
        setChanged(false);
        setCaretPosition(0);
    }

    private void fireLoadFailed(Throwable throwable) {
        for (AsynchronousTaskListener listener : _listeners.getListeners(AsynchronousTaskListener.class)) {
            listener.loadFailed(throwable, this);
        }
    }

    public void addAsynchronousTaskListener(AsynchronousTaskListener listener) {
        _listeners.add(AsynchronousTaskListener.class, listener);
    }

    public void removeAsynchronousTaskListener(AsynchronousTaskListener listener) {
        _listeners.remove(AsynchronousTaskListener.class, listener);
    }

    public void reload(FileReader reader, int scrollPosition) {
        reload((Reader) reader, scrollPosition, null);
    }

    public void reload(Reader reader, int scrollPosition) {
        reload(reader, scrollPosition, null);
    }

    public void reload(FileReader reader, int scrollPosition, BoundedRangeModel model) {
        reload((Reader) reader, scrollPosition, model);
    }

    /**
     * Loads the new content and puts the caret back at the given position, as far as the new
     * text reaches.
     */
    public void reload(Reader reader, int scrollPosition, BoundedRangeModel model) {
        load(reader, model);
        // The old position is kept within the new text. For example, 500 in a new text of 300
        // characters becomes 300.
        showPosition(Math.min(scrollPosition, getDocument().getLength()));
    }

    public void insert(String text, int pos) {
        insert(text, pos, null);
    }

    public void insert(String text, int pos, BoundedRangeModel model) {
        try {
            getDocument().insertString(pos, text, null);
            if (model != null) {
                // The model is advanced by the inserted character count.
                model.setValue(model.getValue() + text.length());
            }
        } catch (BadLocationException exception) {
            throw new IllegalArgumentException(exception);
        }
    }

    public void insert(Reader stream, int pos, BoundedRangeModel model) {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[4096];
        try {
            for (int count; (count = stream.read(buffer)) != -1; ) {
                text.append(buffer, 0, count);
            }
        } catch (IOException exception) {
            // A read failure is reported at once, and nothing is inserted, not even the part read
            // so far.
            fireLoadFailed(exception);
            return;
        }
        insert(text.toString(), pos, model);
    }

    public void append(String text) {
        insert(text, getDocument().getLength());
    }

    /** Sets the text, switching to the parser first when one is given. */
    public void setText(String text, Parser parser) {
        if (parser != null) {
            setEditorType(parser);
        }
        setText(text);
    }

    public void setChanged(boolean state) {
        // The holder retitles only when the state flips, not on every keystroke.
        boolean flipped = state != _changed;
        _changed = state;
        if (flipped && _holder != null) {
            _holder.updateTitle();
        }
    }

    public boolean isChanged() {
        return _changed;
    }

    public void insertUpdate(DocumentEvent event) {
        if (!_loading) {
            setChanged(true);
        }
    }

    public void removeUpdate(DocumentEvent event) {
        insertUpdate(event);
    }

    /**
     * Attribute changes alone do not mark the text changed.
     */
    public void changedUpdate(DocumentEvent event) {
    }

    public void undoableEditHappened(UndoableEditEvent event) {
        if (!_loading) {
            // Edits made while loading are not recorded, so undo never reaches back into the
            // loaded text.
            _undoManager.addEdit(event.getEdit());
            if (_holder != null) {
                _holder.updateUndoRedoState();
            }
        }
    }

    UndoManager getUndoManager() {
        return _undoManager;
    }

    public void startUndoableSequence() {
        ((SCDocument) getDocument()).startUndoableSequence();
    }

    public void endUndoableSequence() {
        ((SCDocument) getDocument()).endUndoableSequence();
        // The undo/redo state is refreshed once the whole sequence has ended, not for each edit
        // inside it.
        if (_holder != null) {
            _holder.updateUndoRedoState();
        }
    }

    // ---- language

    Parser getParser() {
        return _parser;
    }

    /** "JavaParser" gives "java", the name SCDocument turns back into the parser class. */
    private static String languageOf(Parser parser) {
        String name = parser.getClass().getSimpleName();
        if (name.endsWith("Parser")) {
            // Six is the length of "Parser"; a class name without that suffix is used whole.
            name = name.substring(0, name.length() - 6);
        }
        return name.toLowerCase();
    }

    public void setEditorType(String context) {
        setLanguage(context, null);
    }

    public void setEditorType(Parser p) {
        setLanguage(p == null ? "plain" : languageOf(p), p);
    }

    private void setLanguage(String language, Parser parser) {
        // The editor, the kit and the document are all switched together, so that the views and
        // the document agree on the language.
        _language = language;
        _parser = parser;
        _kit._language = language;
        SCDocument document = (SCDocument) getDocument();
        document._language = language;
        document._parser = parser;
        // The repaint recolours the text for the new language.
        repaint();
    }

    public String getEditorType() {
        return _language;
    }

    void setFileName(String fileName) {
        _fileName = fileName;
    }

    // ---- settings

    /**
     * Applies the settings in SCEditorProperties: font, colours, tabs and indenting, and text
     * drag and drop.
     */
    public void setEditorStyles() {
        setFont(new Font(SCEditorProperties.getFont(), SCEditorProperties.getTextStyle(), SCEditorProperties.getFontSize()));
        setCaretColor(SCEditorProperties.getCaretColor());
        setSelectionColor(SCEditorProperties.getTextSelectionBackground());
        setSelectedTextColor(SCEditorProperties.getTextSelectionForeground());
        setForeground(SCEditorProperties.getTextForeground());
        setBackground(SCEditorProperties.getTextBackground());
        setTabSize(SCEditorProperties.getTabSize());
        setKeepTabs(SCEditorProperties.getKeepTabs());
        setIndentSize(SCEditorProperties.getIndentSize());
        setDragEnabled(SCEditorProperties.getDragAndDropEditing());
        repaint();
    }

    /**
     * Applies the settings now in SCEditorProperties, the scroll bars of the enclosing scroll
     * pane among them.
     */
    void acceptChanges() {
        setEditorStyles();
        // Without an enclosing scroll pane, only the styles are applied.
        JScrollPane scrollPane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, this);
        if (scrollPane != null) {
            scrollPane.setVerticalScrollBarPolicy(SCEditorProperties.getVerticalScrollBar() ? JScrollPane.VERTICAL_SCROLLBAR_ALWAYS : JScrollPane.VERTICAL_SCROLLBAR_NEVER);
            scrollPane.setHorizontalScrollBarPolicy(SCEditorProperties.getHorizontalScrollBar() ? JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS : JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        }
    }

    /**
     * Restores the stored settings and applies them.
     */
    void rejectChanges() {
        SCEditorProperties.reset();
        acceptChanges();
    }

    public void setKeepTabs(boolean keep) {
        _keepTabs = keep;
    }

    public boolean getKeepTabs() {
        return _keepTabs;
    }

    public void setIndentSize(int indent) {
        _indentSize = indent;
    }

    public int getIndentSize() {
        return _indentSize;
    }

    public void setTabSize(int size) {
        _tabSize = size;
        getDocument().putProperty(PlainDocument.tabSizeAttribute, size);
        repaint();
    }

    public int getTabSize() {
        return _tabSize;
    }

    /**
     * Opens the editor's customizer in a modal dialog. Each change is stored in
     * SCEditorProperties and applied at once; OK keeps and stores the changes, Cancel restores
     * the stored settings.
     */
    public void customizeActionPerformed() {
        final SCEditorCustomizer customizer = new SCEditorCustomizer();
        customizer.setObject(this);
        // Each change is applied as it is made, so the editor shows it while the dialog is open.
        customizer.addPropertyChangeListener(event -> acceptChanges());
        final JDialog dialog = new JDialog(SwingUtilities.getWindowAncestor(this), ResourceManager.getI18NMessage("customizeTip"), Dialog.ModalityType.APPLICATION_MODAL);
        // This is an array so that the OK listener can set it from inside the lambda.
        final boolean[] accepted = {false};
        JButton ok = new JButton(ResourceManager.getI18NMessage("OK"));
        ok.setToolTipText(ResourceManager.getI18NMessage("OKdescription"));
        ok.addActionListener(event -> {
            accepted[0] = true;
            dialog.setVisible(false);
        });
        JButton cancel = new JButton(ResourceManager.getI18NMessage("Cancel"));
        cancel.addActionListener(event -> dialog.setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        dialog.getContentPane().add(customizer, BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        dialog.getRootPane().setDefaultButton(ok);
        dialog.pack();
        dialog.setLocationRelativeTo(this);
        UIUtils.ensureWindowIsVisible(dialog);
        // The dialog is modal, so this call returns only after OK, Cancel or closing the window;
        // closing the window counts as Cancel.
        dialog.setVisible(true);
        if (accepted[0]) {
            SCEditorProperties.store();
            acceptChanges();
        } else {
            rejectChanges();
        }
        customizer.destroy();
        dialog.dispose();
    }

    // ---- typing

    /** The number of columns the text takes, with tabs going to the next tab stop. */
    private int columns(String text) {
        int columns = 0;
        // Tab sizes below 1 count as 1, which keeps the division defined.
        int tabSize = Math.max(1, _tabSize);
        for (int i = 0; i < text.length(); i++) {
            // Worked example with a tab size of 4: for "ab\tc", the a and b reach column 2, the
            // tab jumps to (2/4+1)*4 = 4, and c reaches 5.
            columns = text.charAt(i) == '\t' ? (columns / tabSize + 1) * tabSize : columns + 1;
        }
        return columns;
    }

    /** White space that takes the columns: tabs and spaces when keeping tabs, else spaces. */
    private String whitespace(int columns) {
        int tabSize = Math.max(1, _tabSize);
        // Worked example with a tab size of 4 and 10 columns: when keeping tabs the result is two
        // tabs and two spaces, otherwise ten spaces.
        String tabs = _keepTabs ? "\t".repeat(columns / tabSize) : "";
        return tabs + " ".repeat(_keepTabs ? columns % tabSize : columns);
    }

    private static String leadingWhitespace(String line) {
        int i = 0;
        while (i < line.length() && (line.charAt(i) == ' ' || line.charAt(i) == '\t')) {
            i++;
        }
        return line.substring(0, i);
    }

    private Element lineElement(int offset) {
        Element root = getDocument().getDefaultRootElement();
        return root.getElement(root.getElementIndex(offset));
    }

    /** The text of the line holding the offset, up to the offset. */
    private String lineBefore(int offset) {
        try {
            int start = lineElement(offset).getStartOffset();
            return getDocument().getText(start, offset - start);
        } catch (BadLocationException exception) {
            return "";
        }
    }

    private int indentStep() {
        // An indent size of 0 or less falls back to the tab size.
        return _indentSize > 0 ? _indentSize : Math.max(1, _tabSize);
    }

    /** Tab: a tab when keeping tabs, else spaces to the next indent stop. */
    private void insertTab() {
        if (_keepTabs) {
            replaceSelection("\t");
        } else {
            int column = columns(lineBefore(getSelectionStart()));
            // This pads to the next indent stop and always adds at least one space. With a step of
            // 4, column 6 gets 2 spaces and column 8 gets 4.
            replaceSelection(" ".repeat(indentStep() - column % indentStep()));
        }
    }

    /**
     * Enter: with auto indent 1 or 3 the new line starts with the white space of the line left;
     * smart indent (3) adds a level after an open brace, and places braces as the Tabs page's
     * sample shows: with "indent open brace" a brace on a line of its own sits at the level of
     * the block it opens, with "indent closing brace" the closing brace stays at that level too.
     */
    private void insertNewLine() {
        int autoIndent = SCEditorProperties.getAutoIndent();
        String before = lineBefore(getSelectionStart());
        String text = "\n";
        if (autoIndent != SCEditorProperties.NONE) {
            // Only the white space before the caret counts, so pressing Enter inside the indent
            // carries over just that part.
            int columns = columns(leadingWhitespace(before));
            String line = before.trim();
            if (autoIndent == SCEditorProperties.SMART) {
                // A lone "{" under "indent open brace" already stands at its block's level, so the
                // next line keeps that level.
                if (line.endsWith("{") && !(line.equals("{") && SCEditorProperties.getSmartIndentOpenBrace())) {
                    columns += indentStep();
                } else if (line.equals("}") && SCEditorProperties.getSmartIndentClosingBrace()) {
                    // A lone "}" under "indent closing brace" sits one level in, so the next line
                    // steps back out, never below column 0.
                    columns = Math.max(0, columns - indentStep());
                }
            }
            text += whitespace(columns);
        }
        replaceSelection(text);
    }

    /**
     * A brace typed on an empty line under smart indent moves to its place: an open brace one
     * level in from the line above when "indent open brace" is on, a closing brace one level out
     * when "indent closing brace" is off.
     */
    private void insertBrace(char brace) {
        int start = getSelectionStart();
        String before = lineBefore(start);
        boolean open = brace == '{';
        // The brace is typed as it is unless smart indent is on, the caret has only white space
        // before it on its line, and the matching brace setting asks for a move.
        if (SCEditorProperties.getAutoIndent() != SCEditorProperties.SMART || !before.trim().isEmpty()
                || (open ? !SCEditorProperties.getSmartIndentOpenBrace() : SCEditorProperties.getSmartIndentClosingBrace())) {
            replaceSelection(String.valueOf(brace));
            return;
        }
        int columns;
        if (open) {
            Element root = getDocument().getDefaultRootElement();
            int line = root.getElementIndex(start);
            // The end offset minus one is the previous line's line break, so lineBefore yields
            // that whole line; the first line has no line above and gets column 0.
            columns = line == 0 ? 0 : columns(leadingWhitespace(lineBefore(root.getElement(line - 1).getEndOffset() - 1))) + indentStep();
        } else {
            columns = Math.max(0, columns(before) - indentStep());
        }
        startUndoableSequence();
        try {
            // The white space before the caret and any selection are replaced by the new indent
            // and the brace, as one undo step.
            getDocument().remove(start - before.length(), getSelectionEnd() - start + before.length());
            getDocument().insertString(start - before.length(), whitespace(columns) + brace, null);
        } catch (BadLocationException exception) {
        } finally {
            endUndoableSequence();
        }
    }

    /** The first and last line index of the selection; a selection ending at a line start leaves that line out. */
    private int[] selectedLines() {
        Element root = getDocument().getDefaultRootElement();
        int start = getSelectionStart();
        int end = getSelectionEnd();
        if (end > start && root.getElement(root.getElementIndex(end)).getStartOffset() == end) {
            end--;
        }
        return new int[] {root.getElementIndex(start), root.getElementIndex(end)};
    }

    /**
     * Changes the start of every selected line, last line first, as one undo step, then selects
     * the lines.
     */
    private void editLineStarts(java.util.function.Function<String, String> change) {
        if (!isEditable()) {
            return;
        }
        Element root = getDocument().getDefaultRootElement();
        int[] lines = selectedLines();
        startUndoableSequence();
        try {
            // Lines are edited from the last up, so the elements and offsets of the lines still to
            // be edited are not moved by the edits below them.
            for (int i = lines[1]; i >= lines[0]; i--) {
                Element line = root.getElement(i);
                String text = getDocument().getText(line.getStartOffset(), line.getEndOffset() - line.getStartOffset());
                String changed = change.apply(text);
                // Only the differing middle is replaced. For example, "    x\n" becoming "\tx\n"
                // keeps a prefix of 0 and a suffix of 2 ("x\n"), removes 4 characters and inserts
                // one tab.
                int prefix = 0;
                int shorter = Math.min(text.length(), changed.length());
                while (prefix < shorter && text.charAt(prefix) == changed.charAt(prefix)) {
                    prefix++;
                }
                int suffix = 0;
                // The suffix is bounded by what the prefix left over, so prefix and suffix never
                // overlap on a line that only grew or shrank.
                while (suffix < shorter - prefix && text.charAt(text.length() - 1 - suffix) == changed.charAt(changed.length() - 1 - suffix)) {
                    suffix++;
                }
                // Only the part that differs is replaced, so the rest of each line stays put.
                getDocument().remove(line.getStartOffset() + prefix, text.length() - prefix - suffix);
                getDocument().insertString(line.getStartOffset() + prefix, changed.substring(prefix, changed.length() - suffix), null);
            }
        } catch (BadLocationException exception) {
        } finally {
            endUndoableSequence();
        }
        // The selection ends before the last line's line break.
        select(root.getElement(lines[0]).getStartOffset(), root.getElement(lines[1]).getEndOffset() - 1);
    }

    public void indentText(boolean indent) {
        editLineStarts(line -> {
            String lead = leadingWhitespace(line);
            // Removing a level stops at column 0. The line's white space is rebuilt through
            // whitespace(), so it comes out as tabs and spaces or only spaces according to "keep
            // tabs".
            int columns = columns(lead) + (indent ? indentStep() : -indentStep());
            return whitespace(Math.max(0, columns)) + line.substring(lead.length());
        });
    }

    /**
     * Removes the prefix from every selected line when all of them start with it, else adds it to
     * each.
     */
    public void addRemoveComment(String commentChar) {
        Element root = getDocument().getDefaultRootElement();
        int[] lines = selectedLines();
        boolean all = true;
        for (int i = lines[0]; i <= lines[1] && all; i++) {
            // The end offset minus one gives the whole line without its line break. The loop stops
            // at the first line that lacks the prefix.
            all = lineBefore(root.getElement(i).getEndOffset() - 1).startsWith(commentChar);
        }
        final boolean remove = all;
        // When even one line lacks the prefix, it is added to every line, including those that
        // already start with it.
        editLineStarts(line -> remove ? line.substring(commentChar.length()) : commentChar + line);
    }

    // ---- finding

    private static boolean isWordChar(char c) {
        return Character.isLetterOrDigit(c) || c == '_';
    }

    private static boolean isWholeWord(String text, int index, int length) {
        return (index == 0 || !isWordChar(text.charAt(index - 1)))
                && (index + length == text.length() || !isWordChar(text.charAt(index + length)));
    }

    /** The first match at or after (forward) or at or before (backward) the offset, or -1. */
    private static int indexOf(String content, String text, boolean matchCase, boolean wholeWord, boolean forward, int from) {
        int step = forward ? 1 : -1;
        // A search text longer than the content makes last negative, so the loop does not run and
        // the result is -1.
        int last = content.length() - text.length();
        for (int i = forward ? Math.max(from, 0) : Math.min(from, last); i >= 0 && i <= last; i += step) {
            if (content.regionMatches(!matchCase, i, text, 0, text.length()) && (!wholeWord || isWholeWord(content, i, text.length()))) {
                return i;
            }
        }
        return -1;
    }

    private String content() {
        try {
            return getDocument().getText(0, getDocument().getLength());
        } catch (BadLocationException exception) {
            return "";
        }
    }

    /**
     * Selects the next match after the selection (forward) or before it, starting again at the
     * other end when wrapping, and says whether there was one.
     */
    public boolean find(String text, boolean matchCase, boolean wholeWord, boolean forward, boolean wrap) {
        if (text == null || text.length() == 0) {
            return false;
        }
        String content = content();
        // Searching forward from the selection's end skips the current match; searching backward
        // from one before its start skips a match that begins there.
        int index = indexOf(content, text, matchCase, wholeWord, forward, forward ? getSelectionEnd() : getSelectionStart() - 1);
        if (index < 0 && wrap) {
            // When wrapping, the search starts again at the other end; a backward start at the
            // content's length is brought down to the last possible match.
            index = indexOf(content, text, matchCase, wholeWord, forward, forward ? 0 : content.length());
        }
        if (index < 0) {
            return false;
        }
        showPosition(index);
        // The caret was placed at the match start, so moving it selects exactly the match.
        moveCaretPosition(index + text.length());
        return true;
    }

    private boolean selectionMatches(String text, boolean matchCase, boolean wholeWord) {
        String selected = getSelectedText();
        // Whole word is judged in the surrounding document, not within the selected text.
        return selected != null && selected.length() == text.length() && selected.regionMatches(!matchCase, 0, text, 0, text.length())
                && (!wholeWord || isWholeWord(content(), getSelectionStart(), text.length()));
    }

    /**
     * Replaces the selection when it matches, then selects the next match. Says whether it
     * replaced or found something.
     */
    public boolean replace(String text, String replacement, boolean matchCase, boolean wholeWord, boolean wrap) {
        boolean replaced = false;
        if (isEditable() && selectionMatches(text, matchCase, wholeWord)) {
            replaceSelection(replacement);
            replaced = true;
        }
        // True when a replacement was made, even if no next match exists.
        return find(text, matchCase, wholeWord, true, wrap) || replaced;
    }

    /**
     * Replaces every match, in the whole document when wrapping, else from the selection on, as
     * one undo step. Says whether any was replaced.
     */
    public boolean replaceAll(String text, String replacement, boolean matchCase, boolean wholeWord, boolean wrap) {
        if (!isEditable() || text == null || text.length() == 0) {
            return false;
        }
        // Without wrapping, matches before the selection are left alone.
        int index = wrap ? 0 : getSelectionStart();
        int count = 0;
        startUndoableSequence();
        try {
            // The content is read again each time because the previous replacement changed it.
            while ((index = indexOf(content(), text, matchCase, wholeWord, true, index)) >= 0) {
                getDocument().remove(index, text.length());
                getDocument().insertString(index, replacement, null);
                // The search resumes after the replacement, so a replacement that contains the
                // search text (such as "a" to "aa") is not matched again and the loop ends.
                index += replacement.length();
                count++;
            }
        } catch (BadLocationException exception) {
        } finally {
            endUndoableSequence();
        }
        return count > 0;
    }

    /**
     * Replaces the next occurrence (the selection when it is one), matching case.
     */
    public boolean replace(String text, String replacement) {
        // This matches case and not whole words; the search wraps.
        if (!isEditable() || (!selectionMatches(text, true, false) && !find(text, true, false, true, true))) {
            return false;
        }
        replaceSelection(replacement);
        return true;
    }

    public boolean replaceAll(String text, String replacement) {
        return replaceAll(text, replacement, true, false, true);
    }

    /** Puts the caret at the offset and scrolls it into view. */
    private void showPosition(int offset) {
        setCaretPosition(offset);
        try {
            Rectangle rectangle = modelToView(offset);
            // Before layout modelToView can give null, and then there is nothing to scroll to.
            if (rectangle != null) {
                scrollRectToVisible(rectangle);
            }
        } catch (BadLocationException exception) {
        }
    }

    public void goTo(int line) {
        goTo(line, 1);
    }

    /** Line and column count from 1 and are kept within the document. */
    public void goTo(int line, int column) {
        Element root = getDocument().getDefaultRootElement();
        Element element = root.getElement(Math.max(0, Math.min(line - 1, root.getElementCount() - 1)));
        // A column past the line's end stops before its line break.
        showPosition(Math.min(element.getStartOffset() + Math.max(0, column - 1), element.getEndOffset() - 1));
    }

    /**
     * The line (y) and column (x), both from 1, of the offset.
     */
    Point getCaretLineAndColumn(int offset) {
        Element root = getDocument().getDefaultRootElement();
        int line = root.getElementIndex(offset);
        // Columns count characters, so a tab counts as one column here.
        return new Point(offset - root.getElement(line).getStartOffset() + 1, line + 1);
    }

    /** Asks for a line number under the "Go To" title and goes there. */
    public void goToLineActionPerformed() {
        Object answer = JOptionPane.showInputDialog(this, ResourceManager.getI18NMessage("Go to line:"), ResourceManager.getI18NMessage("Go To"), JOptionPane.QUESTION_MESSAGE, null, null, getCaretLineAndColumn(getCaretPosition()).y);
        try {
            // Cancel gives null, which becomes "null" and fails to parse; like any answer that is
            // not a number, it leaves the caret where it was.
            goTo(Integer.parseInt(String.valueOf(answer).trim()));
        } catch (NumberFormatException exception) {
            // cancelled, or not a number
        }
        requestFocusInWindow();
    }

    /**
     * Shows the find/replace dialog, searching through the file holder, or through this editor
     * when another program embeds it.
     */
    public void findReplaceActionPerformed() {
        if (_findReplaceDialog == null) {
            Window window = SwingUtilities.getWindowAncestor(this);
            // The dialog is made once and kept. Its owner is the window only when that window is a
            // Frame.
            _findReplaceDialog = new FindReplaceDialog(window instanceof Frame ? (Frame) window : null);
        }
        _findReplaceDialog.attachListener(_holder != null ? _holder : this);
        UIUtils.ensureWindowIsVisible(_findReplaceDialog);
        _findReplaceDialog.setVisible(true);
    }

    /** Finds the last searched text again; without one, opens the dialog. */
    private void findAgain(boolean forward, boolean selected) {
        if (selected && getSelectedText() != null) {
            // The "selected" variants first make the selection the search text.
            FindReplaceDialog.setLastSearchText(getSelectedText());
        }
        String text = FindReplaceDialog.getLastSearchText();
        if (text == null || text.length() == 0) {
            findReplaceActionPerformed();
        } else if (!find(text, FindReplaceDialog.isMatchCase(), FindReplaceDialog.isWholeWord(), forward, true)) {
            Toolkit.getDefaultToolkit().beep();
        }
    }

    /** The offset of the brace matching the one before or at the caret, or -1. */
    private int matchingBrace() {
        String content = content();
        String braces = "(){}[]";
        int caret = getCaretPosition();
        for (int at : new int[] {caret - 1, caret}) {
            // The character before the caret is tried first, then the one at the caret.
            int kind = at >= 0 && at < content.length() ? braces.indexOf(content.charAt(at)) : -1;
            if (kind >= 0) {
                char brace = braces.charAt(kind);
                // Opening braces sit at even indices of braces, and their partners at the next odd
                // index, so flipping the low bit gives the partner: '(' at 0 goes to ')' at 1.
                char other = braces.charAt(kind ^ 1);
                // Opening braces are matched forward and closing braces backward.
                int step = kind % 2 == 0 ? 1 : -1;
                // The scan starts on the brace itself, which raises the depth to 1; the partner
                // that brings the depth back to 0 is the match, and nested pairs in between cancel
                // out.
                int depth = 0;
                for (int i = at; i >= 0 && i < content.length(); i += step) {
                    if (content.charAt(i) == brace) {
                        depth++;
                    } else if (content.charAt(i) == other && --depth == 0) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    private void goToMatchingBrace(boolean select) {
        int match = matchingBrace();
        if (match < 0) {
            Toolkit.getDefaultToolkit().beep();
        } else if (select) {
            int caret = getCaretPosition();
            // The selection runs from the caret through the matching brace, in either direction.
            select(Math.min(caret, match), Math.max(caret, match + 1));
        } else {
            showPosition(match);
        }
    }

    /** Selects the caret's line with its line break, then cuts or removes it. */
    private void cutLine(boolean toClipboard) {
        Element line = lineElement(getCaretPosition());
        // In a Swing document the last line ends one past the length, so the end is kept within
        // the text.
        select(line.getStartOffset(), Math.min(line.getEndOffset(), getDocument().getLength()));
        if (toClipboard) {
            cut();
        } else {
            replaceSelection("");
        }
    }

    private void changeCase(boolean upper) {
        String selected = getSelectedText();
        if (selected != null && isEditable()) {
            int start = getSelectionStart();
            replaceSelection(upper ? selected.toUpperCase() : selected.toLowerCase());
            // The changed text is selected again.
            select(start, start + selected.length());
        }
    }

    // ---- actions

    /**
     * An action that runs a command of this editor. An ampersand in the name marks the mnemonic.
     */
    private class EditorAction extends AbstractAction {
        EditorAction(String name, Runnable command) {
            super(name.replace("&", ""));
            int index = name.indexOf('&');
            // A trailing ampersand gives no mnemonic. For example, "&Find" becomes "Find" with
            // mnemonic F.
            if (index >= 0 && index < name.length() - 1) {
                putValue(MNEMONIC_KEY, (int) Character.toUpperCase(name.charAt(index + 1)));
            }
            _command = command;
        }

        /** A typed key with Ctrl, Alt or Meta held is a shortcut's: it types nothing. */
        public void actionPerformed(ActionEvent event) {
            if (_typed && (event.getModifiers() & (ActionEvent.CTRL_MASK | ActionEvent.ALT_MASK | ActionEvent.META_MASK)) != 0) {
                return;
            }
            _command.run();
        }

        private final Runnable _command;

        private boolean _typed;
    }

    /** Makes the action, binds it to the key in this editor's keymap and lists it. */
    private Action bind(String name, KeyStroke key, Runnable command) {
        EditorAction action = new EditorAction(name, command);
        if (key != null) {
            // Only bindings of typed characters (the braces) ignore key presses with modifiers
            // held.
            action._typed = key.getKeyEventType() == KeyEvent.KEY_TYPED;
            _keymap.addActionForKeyStroke(key, action);
        }
        // Every action made here is listed for getActions, with or without a key.
        _actions.add(action);
        return action;
    }

    /** An editable-only command: it beeps in a read-only editor. */
    private Runnable edit(Runnable command) {
        return () -> {
            if (isEditable()) {
                command.run();
            } else {
                // The look and feel gives its error feedback instead of the edit.
                javax.swing.UIManager.getLookAndFeel().provideErrorFeedback(this);
            }
        };
    }

    private static KeyStroke key(int code, int modifiers) {
        return KeyStroke.getKeyStroke(code, modifiers);
    }

    private void createActions() {
        // This is the platform's menu shortcut modifier, the same one its menus use.
        int menu = Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();
        int shift = InputEvent.SHIFT_DOWN_MASK;
        Map<Object, Action> kitActions = new HashMap<>();
        for (Action action : _kit.getActions()) {
            kitActions.put(action.getValue(Action.NAME), action);
        }
        // The new keymap has the UI's keymap as its parent, so keys not bound here keep their
        // usual actions.
        _keymap = addKeymap(null, getKeymap());
        setKeymap(_keymap);
        _cutAction = bind(ResourceManager.getI18NMessage("Cut"), key(KeyEvent.VK_X, menu), this::cut);
        _copyAction = bind(ResourceManager.getI18NMessage("Copy"), key(KeyEvent.VK_C, menu), this::copy);
        _pasteAction = bind(ResourceManager.getI18NMessage("Paste"), key(KeyEvent.VK_V, menu), this::paste);
        _customizeAction = bind(ResourceManager.getI18NMessage("Customize..."), key(KeyEvent.VK_O, menu | shift), this::customizeActionPerformed);
        _findReplaceAction = bind(ResourceManager.getI18NMessage("Find/Replace..."), key(KeyEvent.VK_F, menu), this::findReplaceActionPerformed);
        _findNextAction = bind(ResourceManager.getI18NMessage("Find Next"), key(KeyEvent.VK_F3, 0), () -> findAgain(true, false));
        _findPreviousAction = bind("find-previous", key(KeyEvent.VK_F3, shift), () -> findAgain(false, false));
        _findNextSelectedAction = bind("find-next-selected", key(KeyEvent.VK_F3, menu), () -> findAgain(true, true));
        _findPreviousSelectedAction = bind("find-previous-selected", key(KeyEvent.VK_F3, menu | shift), () -> findAgain(false, true));
        _findMatchingBraceAction = bind("find-matching-brace", key(KeyEvent.VK_CLOSE_BRACKET, menu), () -> goToMatchingBrace(false));
        _selectToMatchingBraceAction = bind("select-to-matching-brace", key(KeyEvent.VK_CLOSE_BRACKET, menu | shift), () -> goToMatchingBrace(true));
        _deleteNextWordAction = bind("delete-next-word", key(KeyEvent.VK_DELETE, menu), kitCommand(kitActions, DefaultEditorKit.deleteNextWordAction));
        _deletePreviousWordAction = bind("delete-previous-word", key(KeyEvent.VK_BACK_SPACE, menu), kitCommand(kitActions, DefaultEditorKit.deletePrevWordAction));
        _beginLineAction = bind("begin-line", key(KeyEvent.VK_HOME, 0), kitCommand(kitActions, DefaultEditorKit.beginLineAction));
        _endLineAction = bind("end-line", key(KeyEvent.VK_END, 0), kitCommand(kitActions, DefaultEditorKit.endLineAction));
        _selectBeginLineAction = bind("select-begin-line", key(KeyEvent.VK_HOME, shift), kitCommand(kitActions, DefaultEditorKit.selectionBeginLineAction));
        _selectEndLineAction = bind("select-end-line", key(KeyEvent.VK_END, shift), kitCommand(kitActions, DefaultEditorKit.selectionEndLineAction));
        _homeAction = bind("home", key(KeyEvent.VK_HOME, menu), kitCommand(kitActions, DefaultEditorKit.beginAction));
        _homeSelectAction = bind("home-select", key(KeyEvent.VK_HOME, menu | shift), kitCommand(kitActions, DefaultEditorKit.selectionBeginAction));
        _lineCutAction = bind("line-cut", key(KeyEvent.VK_L, menu), edit(() -> cutLine(true)));
        _lineDeleteAction = bind("line-delete", key(KeyEvent.VK_L, menu | shift), edit(() -> cutLine(false)));
        _goToLineAction = bind(ResourceManager.getI18NMessage("GoToMenu"), key(KeyEvent.VK_G, menu), this::goToLineActionPerformed);
        _toUpperCaseAction = bind("to-upper-case", key(KeyEvent.VK_U, menu | shift), () -> changeCase(true));
        _toLowerCaseAction = bind("to-lower-case", key(KeyEvent.VK_U, menu), () -> changeCase(false));
        // Tab, Enter and the braces replace the default typing so that indenting follows the
        // settings.
        bind("insert-tab", key(KeyEvent.VK_TAB, 0), edit(this::insertTab));
        bind("insert-break", key(KeyEvent.VK_ENTER, 0), edit(this::insertNewLine));
        bind("insert-open-brace", KeyStroke.getKeyStroke('{'), edit(() -> insertBrace('{')));
        bind("insert-closing-brace", KeyStroke.getKeyStroke('}'), edit(() -> insertBrace('}')));

        _popupMenu = new JPopupMenu();
        _popupMenu.add(_cutAction);
        _popupMenu.add(_copyAction);
        _popupMenu.add(_pasteAction);
        _popupMenu.addSeparator();
        _popupMenu.add(_findReplaceAction);
        _popupMenu.add(_findNextAction);
        _popupMenu.add(_goToLineAction);
        _popupMenu.addSeparator();
        _popupMenu.add(_customizeAction);
    }

    /** Runs a DefaultEditorKit action on this editor. */
    private Runnable kitCommand(Map<Object, Action> kitActions, String name) {
        Action action = kitActions.get(name);
        // The event's source is this editor, so the kit's text action works on it.
        return () -> action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, name));
    }

    /**
     * A new UI installs its own keymap, so this editor's keymap is put back after it.
     */
    public void updateUI() {
        super.updateUI();
        // During the superclass constructor the keymap does not exist yet.
        if (_keymap != null) {
            setKeymap(_keymap);
        }
    }

    public void addAction(Action action, KeyStroke keyStroke) {
        // This needs the keymap that createActions makes in the constructor.
        _keymap.addActionForKeyStroke(keyStroke, action);
        _actions.add(action);
    }

    public Action[] getActions() {
        // Actions of this editor replace those of the same name in the default list.
        return TextAction.augmentList(super.getActions(), _actions.toArray(new Action[0]));
    }

    public Action getCutAction() {
        return _cutAction;
    }

    public Action getCopyAction() {
        return _copyAction;
    }

    public Action getPasteAction() {
        return _pasteAction;
    }

    public Action getCustomizeAction() {
        return _customizeAction;
    }

    public Action getFindReplaceAction() {
        return _findReplaceAction;
    }

    public Action getFindNextAction() {
        return _findNextAction;
    }

    public Action getFindNextSelectedAction() {
        return _findNextSelectedAction;
    }

    public Action getFindPreviousAction() {
        return _findPreviousAction;
    }

    public Action getFindPreviousSelectedAction() {
        return _findPreviousSelectedAction;
    }

    public Action getFindMatchingBraceAction() {
        return _findMatchingBraceAction;
    }

    public Action getSelectToMatchingBraceAction() {
        return _selectToMatchingBraceAction;
    }

    public Action getDeleteNextWordAction() {
        return _deleteNextWordAction;
    }

    public Action getDeletePreviousWordAction() {
        return _deletePreviousWordAction;
    }

    public Action getBeginLineAction() {
        return _beginLineAction;
    }

    public Action getEndLineAction() {
        return _endLineAction;
    }

    public Action getSelectBeginLineAction() {
        return _selectBeginLineAction;
    }

    public Action getHomeAction() {
        return _homeAction;
    }

    public Action getHomeSelectAction() {
        return _homeSelectAction;
    }

    public Action getLineCutAction() {
        return _lineCutAction;
    }

    public Action getLineDeleteAction() {
        return _lineDeleteAction;
    }

    public Action getSelectEndLineAction() {
        return _selectEndLineAction;
    }

    public Action getGoToLineAction() {
        return _goToLineAction;
    }

    public Action getToUpperCaseAction() {
        return _toUpperCaseAction;
    }

    public Action getToLowerCaseAction() {
        return _toLowerCaseAction;
    }

    // ---- popup menu, break point margin and tool tips

    public void setPopupMenuEnabled(boolean enable) {
        _popupMenuEnabled = enable;
    }

    public boolean isPopupMenuEnabled() {
        return _popupMenuEnabled;
    }

    public JPopupMenu getPopupMenu() {
        return _popupMenu;
    }

    private boolean inMargin(MouseEvent event) {
        // The margin is the part of the left inset left of the text, and it exists only in a
        // debugging editor.
        return _debugging && event.getX() < getInsets().left;
    }

    /** The line, from 1, at the height of the point. */
    private int lineAt(Point point) {
        // The point is moved to the text's left edge, so a click in the margin maps to the line
        // beside it.
        return getCaretLineAndColumn(viewToModel(new Point(getInsets().left, point.y))).y;
    }

    private void mouseEvent(MouseEvent event) {
        // Press and release are both checked because platforms differ in which of them triggers
        // the popup.
        if (event.isPopupTrigger()) {
            if (inMargin(event)) {
                showMarginPopup(event);
            } else if (_popupMenuEnabled) {
                requestFocusInWindow();
                UIUtils.showJPopupMenu(_popupMenu, this, event.getPoint());
            }
        } else if (event.getID() == MouseEvent.MOUSE_PRESSED && SwingUtilities.isLeftMouseButton(event) && inMargin(event)) {
            toggleBreakPoint(lineAt(event.getPoint()));
        }
    }

    /** The margin's popup: insert or remove, enable or disable and edit the line's break point. */
    private void showMarginPopup(MouseEvent event) {
        final int line = lineAt(event.getPoint());
        final BreakPointLocation location = breakPointAt(line);
        boolean client = _breakPointClient != null;
        JPopupMenu popup = new JPopupMenu();
        // Without a break point client every item is disabled. The items act on the break point
        // found when the menu was shown.
        popup.add(new EditorAction(ResourceManager.getI18NMessage("InsertBreakPoint"), () -> toggleBreakPoint(line))).setEnabled(client && location == null);
        popup.add(new EditorAction(ResourceManager.getI18NMessage("RemoveBreakPoint"), () -> toggleBreakPoint(line))).setEnabled(client && location != null);
        popup.addSeparator();
        popup.add(new EditorAction(ResourceManager.getI18NMessage("EnableBreakPoint"), () -> enableBreakPoint(location, true))).setEnabled(client && location != null && !location.isEnabled());
        popup.add(new EditorAction(ResourceManager.getI18NMessage("DisableBreakPoint"), () -> enableBreakPoint(location, false))).setEnabled(client && location != null && location.isEnabled());
        popup.add(new EditorAction(ResourceManager.getI18NMessage("EditBreakPoint"), () -> editBreakPoint(location))).setEnabled(client && location != null);
        UIUtils.showJPopupMenu(popup, this, event.getPoint());
    }

    public void setDebuggingEditor(boolean debug) {
        // The margin is widened or narrowed only when the state flips, so repeated calls do not
        // add it twice.
        if (debug != _debugging) {
            Insets margin = getMargin();
            int width = debug ? MARGIN_WIDTH : -MARGIN_WIDTH;
            setMargin(new Insets(margin.top, margin.left + width, margin.bottom, margin.right));
        }
        _debugging = debug;
        repaint();
    }

    public boolean isDebuggingEditor() {
        return _debugging;
    }

    /**
     * Paints the break point margin in its colours: a filled mark for an enabled break point, a
     * ring for a disabled one, and an arrow at the executing line.
     */
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (!_debugging) {
            return;
        }
        Rectangle clip = g.getClipBounds();
        // The margin is the last MARGIN_WIDTH pixels of the left inset, next to the text.
        int x = getInsets().left - MARGIN_WIDTH;
        g.setColor(SCEditorProperties.getBreakPointMarginBackground());
        g.fillRect(x, clip.y, MARGIN_WIDTH, clip.height);
        g.setColor(SCEditorProperties.getBreakPointMarginForeground());
        for (BreakPointLocation location : _breakPoints) {
            Rectangle line = lineRectangle(location.getLine());
            if (line != null) {
                // Worked example: a 16-pixel line gives a mark of min(14, 16) - 4 = 10 pixels,
                // starting 2 pixels into the margin.
                int size = Math.min(MARGIN_WIDTH, line.height) - 4;
                if (location.isEnabled()) {
                    g.fillOval(x + 2, line.y + (line.height - size) / 2, size, size);
                } else {
                    g.drawOval(x + 2, line.y + (line.height - size) / 2, size, size);
                }
            }
        }
        Rectangle current = _currentLine > 0 ? lineRectangle(_currentLine) : null;
        if (current != null) {
            int middle = current.y + current.height / 2;
            // The arrow runs from 3 pixels into the margin to 2 pixels short of its right edge and
            // is 8 pixels tall, centred on the line.
            g.fillPolygon(new int[] {x + 3, x + MARGIN_WIDTH - 2, x + 3}, new int[] {middle - 4, middle, middle + 4}, 3);
        }
    }

    private Rectangle lineRectangle(int line) {
        Element root = getDocument().getDefaultRootElement();
        // Lines count from 1; lines outside the text have no rectangle.
        if (line < 1 || line > root.getElementCount()) {
            return null;
        }
        try {
            return modelToView(root.getElement(line - 1).getStartOffset());
        } catch (BadLocationException exception) {
            return null;
        }
    }

    private BreakPointLocation breakPointAt(int line) {
        for (BreakPointLocation location : _breakPoints) {
            if (location.getLine() == line) {
                return location;
            }
        }
        return null;
    }

    public void setBreakPoints(BreakPointLocation[] locations) {
        _breakPoints.clear();
        if (locations != null) {
            // The elements are copied into the editor's list. Null clears it, and no listeners or
            // client are told.
            _breakPoints.addAll(List.of(locations));
        }
        repaint();
    }

    public BreakPointLocation[] getBreakPoints() {
        return _breakPoints.toArray(new BreakPointLocation[0]);
    }

    /** Adds a break point that the client already made, in place of any with the same id. */
    public void setBreakPoint(int id, int line) {
        // Neither the client nor the listeners hear about this.
        _breakPoints.removeIf(location -> location.getId() == id);
        _breakPoints.add(new BreakPointLocation(id, line, true));
        repaint();
    }

    public void setBreakPointClient(BreakPointClient client) {
        _breakPointClient = client;
    }

    public BreakPointClient getBreakPointClient() {
        return _breakPointClient;
    }

    public void addBreakPointListener(BreakPointListener listener) {
        _listeners.add(BreakPointListener.class, listener);
    }

    public void removeBreakPointListener(BreakPointListener listener) {
        _listeners.remove(BreakPointListener.class, listener);
    }

    public void toggleBreakPoint() {
        toggleBreakPoint(getCaretLineAndColumn(getCaretPosition()).y);
    }

    /**
     * Removes the break point on the line (from 1), or asks for a new one there, through the
     * BreakPointClient; the BreakPointListeners hear what the client agreed to.
     */
    public void toggleBreakPoint(int line) {
        if (_breakPointClient == null) {
            return;
        }
        BreakPointLocation location = breakPointAt(line);
        if (location != null) {
            // The break point is removed only when the client agrees, and only then do the
            // listeners hear of it.
            if (_breakPointClient.removeBreakPoint(this, location)) {
                _breakPoints.remove(location);
                for (BreakPointListener listener : _listeners.getListeners(BreakPointListener.class)) {
                    listener.breakPointRemoved(this, location);
                }
            }
        } else {
            int id = _breakPointClient.insertBreakPoint(this, line);
            // A result of -1 means the client refused, and no break point is added.
            if (id != -1) {
                location = new BreakPointLocation(id, line, true);
                _breakPoints.add(location);
                for (BreakPointListener listener : _listeners.getListeners(BreakPointListener.class)) {
                    listener.breakPointInserted(this, location);
                }
            }
        }
        repaint();
    }

    private void enableBreakPoint(BreakPointLocation location, boolean enable) {
        // The mark changes only when the client agrees.
        if (_breakPointClient.enableBreakPoint(this, location, enable)) {
            location.setEnabled(enable);
            breakPointChanged(location);
        }
    }

    private void editBreakPoint(BreakPointLocation location) {
        _breakPointClient.editBreakPoint(this, location);
        // The listeners hear of a change whatever the client did.
        breakPointChanged(location);
    }

    private void breakPointChanged(BreakPointLocation location) {
        for (BreakPointListener listener : _listeners.getListeners(BreakPointListener.class)) {
            listener.breakPointChanged(this, location);
        }
        repaint();
    }

    /** Marks the executing line (from 1; 0 for none) in the margin and shows it. */
    public void setCurrentLine(int line) {
        _currentLine = line;
        if (line > 0) {
            // Moving to the line puts the caret on it and scrolls it into view.
            goTo(line);
        }
        repaint();
    }

    public int getCurrentLine() {
        return _currentLine;
    }

    public void setToolTipClient(ToolTipClient client) {
        _toolTipClient = client;
        if (client != null) {
            // Only a registered component is asked for its tool tip text.
            ToolTipManager.sharedInstance().registerComponent(this);
        } else {
            ToolTipManager.sharedInstance().unregisterComponent(this);
        }
    }

    public ToolTipClient getToolTipClient() {
        return _toolTipClient;
    }

    public void setMatchDottedPairsForToolTips(boolean match) {
        _matchDottedPairs = match;
    }

    public boolean getMatchDottedPairsForToolTips() {
        return _matchDottedPairs;
    }

    /** The client's tool tip for the word, or whole dotted name, under the mouse. */
    public String getToolTipText(MouseEvent event) {
        if (_toolTipClient == null) {
            return super.getToolTipText(event);
        }
        String word = wordAt(viewToModel(event.getPoint()));
        // No word under the mouse means no tip.
        return word.length() == 0 ? null : _toolTipClient.getToolTipText(this, word);
    }

    /** The word around the offset; with dotted pairs, names joined by dots count as one. */
    String wordAt(int offset) {
        String content = content();
        int start = offset;
        int end = offset;
        // The word grows both ways from the offset. With dotted pairs, "a.b.c" comes out whole.
        while (start > 0 && isNameChar(content.charAt(start - 1))) {
            start--;
        }
        while (end < content.length() && isNameChar(content.charAt(end))) {
            end++;
        }
        return content.substring(start, end);
    }

    private boolean isNameChar(char c) {
        // Identifier characters count, except the ignorable ones; dots count only with dotted
        // pairs.
        return Character.isJavaIdentifierPart(c) && !Character.isIdentifierIgnorable(c) || (_matchDottedPairs && c == '.');
    }

    // ---- line wrap

    /**
     * SCContext chooses wrapped views from this, so the views are made again.
     */
    public void setLineWrap(boolean wrap) {
        _lineWrap = wrap;
        rebuildViews();
    }

    public boolean getLineWrap() {
        return _lineWrap;
    }

    public void setWrapStyleWord(boolean word) {
        _wrapStyleWord = word;
        rebuildViews();
    }

    public boolean getWrapStyleWord() {
        return _wrapStyleWord;
    }

    private void rebuildViews() {
        int caret = getCaretPosition();
        // The new UI makes new views; updateUI also restores this editor's keymap. The caret is
        // put back, within the text.
        updateUI();
        setCaretPosition(Math.min(caret, getDocument().getLength()));
    }

    public boolean getScrollableTracksViewportWidth() {
        // With wrapping, the text is as wide as the viewport, so lines wrap instead of scrolling
        // sideways.
        return _lineWrap || super.getScrollableTracksViewportWidth();
    }

    // ---- printing

    public void print(String parameters, PrinterJobListener listener) {
        // The cast selects the PrintJobListener overload; without it the call would resolve to
        // this method again and never return.
        print(parameters, (PrintJobListener) listener);
    }

    /**
     * Prints the text on a background thread, with the header and footer from the settings; the
     * parameters name the file for the header and footer codes.
     */
    public void print(String parameters, PrintJobListener listener) {
        // Only one print job runs at a time; a second request is ignored.
        if (isPrinting()) {
            return;
        }
        // Without parameters, the file name set by the holder goes into the header and footer.
        SCEditorPrinter printer = new SCEditorPrinter(getDocument(), _tabSize, parameters == null ? _fileName : parameters, listener);
        if (printer.start()) {
            // A printer is kept only when it started, so isPrinting and cancelPrint refer to a
            // running job.
            _printer = printer;
        }
    }

    public boolean isPrinting() {
        return _printer != null && _printer.isPrinting();
    }

    public void cancelPrint() {
        if (isPrinting()) {
            _printer.cancel();
        }
    }

    // ---- clean-up

    /**
     * Releases the listeners, dialogs and document; the editor is not used afterwards.
     */
    void destroy() {
        cancelPrint();
        setToolTipClient(null);
        if (_findReplaceDialog != null) {
            _findReplaceDialog.destroy();
            _findReplaceDialog = null;
        }
        getDocument().removeDocumentListener(this);
        getDocument().removeUndoableEditListener(this);
        ((SCDocument) getDocument()).destroy();
        // A fresh list drops every load-failure and break point listener at once.
        _listeners = new EventListenerList();
        _breakPoints.clear();
        // Without a holder, changes no longer retitle anything.
        _holder = null;
    }

    /** The width of the break point margin of a debugging editor. */
    private static final int MARGIN_WIDTH = 14;

    private FileHolder _holder;
    private Parser _parser;
    private String _language;
    private SCEditorKit _kit;
    private String _fileName = "";
    private boolean _changed = false;
    private boolean _loading = false;
    private final UndoManager _undoManager = new UndoManager();
    private EventListenerList _listeners = new EventListenerList();
    private int _tabSize = 8;
    private int _indentSize = 4;
    private boolean _keepTabs = false;
    private boolean _lineWrap = false;
    private boolean _wrapStyleWord = false;
    private boolean _debugging = false;
    private boolean _popupMenuEnabled = true;
    private boolean _matchDottedPairs = false;
    private int _currentLine = 0;
    private final List<BreakPointLocation> _breakPoints = new ArrayList<>();
    private BreakPointClient _breakPointClient;
    private ToolTipClient _toolTipClient;
    private SCEditorPrinter _printer;
    private FindReplaceDialog _findReplaceDialog;
    private Keymap _keymap;
    private JPopupMenu _popupMenu;
    private final List<Action> _actions = new ArrayList<>();
    private Action _cutAction;
    private Action _copyAction;
    private Action _pasteAction;
    private Action _customizeAction;
    private Action _findReplaceAction;
    private Action _findNextAction;
    private Action _findPreviousAction;
    private Action _findNextSelectedAction;
    private Action _findPreviousSelectedAction;
    private Action _findMatchingBraceAction;
    private Action _selectToMatchingBraceAction;
    private Action _deleteNextWordAction;
    private Action _deletePreviousWordAction;
    private Action _beginLineAction;
    private Action _endLineAction;
    private Action _selectBeginLineAction;
    private Action _selectEndLineAction;
    private Action _homeAction;
    private Action _homeSelectAction;
    private Action _lineCutAction;
    private Action _lineDeleteAction;
    private Action _goToLineAction;
    private Action _toUpperCaseAction;
    private Action _toLowerCaseAction;
}
