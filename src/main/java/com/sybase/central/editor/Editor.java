package com.sybase.central.editor;

import com.sybase.util.PrintJobListener;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.DropTarget;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import javax.swing.Action;
import javax.swing.BoundedRangeModel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.event.CaretListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Document;
import javax.swing.text.Highlighter;
import javax.swing.text.Keymap;

/**
 * This is the base interface for a multi-line general editor.
 */
public interface Editor
{

    /**
     * Adds a CaretListener.
     * 
     * @param caretListener
     *            The CaretListener to add
     */
    public void addCaretListener(CaretListener caretListener);

    /**
     * Adds an AsynchronousTaskListener.
     * 
     * @param listener
     *            The AsynchronousTaskListener to add.
     */
    public void addAsynchronousTaskListener(AsynchronousTaskListener listener);

    /**
     * Binds the specified KeyStroke to an Action.
     * 
     * @param action
     *            The Action
     * @param keyStroke
     *            The KeyStroke
     */
    public void addAction(Action action, KeyStroke keyStroke);

    /**
     * Searches for the specified text.
     * 
     * @param text
     *            The text to find.
     * @return whether the text was found.
     */
    public boolean find(String text, boolean matchCase, boolean wholeWord, boolean forward, boolean wrap);

    /**
     * Replaces the specified text.
     * 
     * @param text
     *            The text to replace.
     * @param replacement
     *            The replacement text.
     * @return whether a replacement took place.
     */
    public boolean replace(String text, String replacement);

    /**
     * Replaces all occurrences of the specified text.
     * 
     * @param text
     *            The text to replace.
     * @param replacement
     *            The replacement text.
     * @return whether a replacement took place.
     */
    public boolean replaceAll(String text, String replacement);

    /**
     * Returns the cut Action.
     * 
     * @return the cut Action.
     */
    public Action getCutAction();

    /**
     * Returns the copy Action.
     * 
     * @return the copy Action.
     */
    public Action getCopyAction();

    /**
     * Returns the paste Action.
     * 
     * @return the paste Action.
     */
    public Action getPasteAction();

    /**
     * Returns the customize Action.
     * 
     * @return the customize Action.
     */
    public Action getCustomizeAction();

    /**
     * Returns the find / replace Action.
     * 
     * @return the find / replace Action.
     */
    public Action getFindReplaceAction();

    /**
     * Returns the find next Action.
     * 
     * @return the find next Action.
     */
    public Action getFindNextAction();

    /**
     * Returns the find next selected Action.
     * 
     * @return the find next selected Action.
     */
    public Action getFindNextSelectedAction();

    /**
     * Returns the find previous Action.
     * 
     * @return the find previous Action.
     */
    public Action getFindPreviousAction();

    /**
     * Returns the find previous selected Action.
     * 
     * @return the find previous selected Action.
     */
    public Action getFindPreviousSelectedAction();

    /**
     * Returns the find matching brace Action.
     * 
     * @return the find matching brace Action.
     */
    public Action getFindMatchingBraceAction();

    /**
     * Returns the select to matching brace Action.
     * 
     * @return the select to matching brace Action.
     */
    public Action getSelectToMatchingBraceAction();

    /**
     * Returns the delete next word Action.
     * 
     * @return the delete next word Action.
     */
    public Action getDeleteNextWordAction();

    /**
     * Returns the delete previous word Action.
     * 
     * @return the delete previous word Action.
     */
    public Action getDeletePreviousWordAction();

    /**
     * Returns the begin line Action.
     * 
     * @return the begin line Action.
     */
    public Action getBeginLineAction();

    /**
     * Returns the end line Action.
     * 
     * @return the end line Action.
     */
    public Action getEndLineAction();

    /**
     * Returns the select to begin of line Action.
     * 
     * @return the select to begin of line Action.
     */
    public Action getSelectBeginLineAction();

    /**
     * Returns the home Action.
     * 
     * @return the home Action.
     */
    public Action getHomeAction();

    /**
     * Returns the home select Action.
     * 
     * @return the home select Action.
     */
    public Action getHomeSelectAction();

    /**
     * Returns the line cut Action.
     * 
     * @return the line cut Action.
     */
    public Action getLineCutAction();

    /**
     * Returns the line delete Action.
     * 
     * @return the line delete Action.
     */
    public Action getLineDeleteAction();

    /**
     * Returns the select to end of line Action.
     * 
     * @return the select to end of line Action.
     */
    public Action getSelectEndLineAction();

    /**
     * Returns the go to line Action.
     * 
     * @return the go to line Action.
     */
    public Action getGoToLineAction();

    /**
     * Returns the to upper case Action.
     * 
     * @return the to upper case Action.
     */
    public Action getToUpperCaseAction();

    /**
     * Returns the to lower case Action.
     * 
     * @return the to lower case Action.
     */
    public Action getToLowerCaseAction();

    /**
     * Appends the text specified to the end of the editor.
     * 
     * @param text
     *            The text to append.
     */
    public void append(String text);

    /**
     * Adds a breakpoint listener.
     * 
     * @param listener
     *            The breakpoint listener to add.
     */
    public void addBreakPointListener(BreakPointListener listener);

    /**
     * Adds or removes comment characters.
     * 
     * @param commentChar
     *            The comment character (e.g. "//")
     */
    public void addRemoveComment(String commentChar);

    /**
     * Cancels any print job.
     */
    public void cancelPrint();

    /**
     * Moves the caret to the specified position.
     * 
     * @param pos
     *            The position.
     */
    public void moveCaretPosition(int pos);

    /**
     * Convenience method to reload editor with contents of a file.
     * 
     * @param reader
     *            The FileReader from which a Document is read.
     * @param scrollPosition
     *            The position to scroll to.
     */
    public void reload(FileReader reader, int scrollPosition);

    /**
     * Convenience method to reload editor with contents of a reader.
     * 
     * @param reader
     *            The Reader from which a Document is read.
     * @param scrollPosition
     *            The position to scroll to.
     */
    public void reload(Reader reader, int scrollPosition);

    /**
     * Convenience method to reload editor with contents of a file.
     * 
     * @param reader
     *            The FileReader from which a Document is read.
     * @param scrollPosition
     *            The position to scroll to.
     * @param model
     *            The BoundedRangeModel (scrollbars) of the sheet in which this Document is loaded.
     */
    public void reload(FileReader reader, int scrollPosition, BoundedRangeModel model);

    /**
     * Convenience method to reload editor with contents of a reader.
     * 
     * @param reader
     *            The Reader from which a Document is read.
     * @param scrollPosition
     *            The position to scroll to.
     * @param model
     *            The BoundedRangeModel (scrollbars) of the sheet in which this Document is loaded.
     */
    public void reload(Reader reader, int scrollPosition, BoundedRangeModel model);

    /**
     * Sets the isChanged state with parameter value.
     * 
     * @param state
     *            the change state of the Editor
     */
    public void setChanged(boolean state);

    /**
     * Returns the isChanged state.
     * 
     * @return isChanged state.
     */
    public boolean isChanged();

    /**
     * Sets the global and local styles of the Editor.
     */
    public void setEditorStyles();

    /**
     * Sets the editor context.
     * 
     * @param context
     *            The editor's context.
     */
    public void setEditorType(String context);

    /**
     * Sets the editor Parser.
     * 
     * @param p
     *            Custom Parser.
     */
    public void setEditorType(Parser p);

    /**
     * Gets the editor context.
     * 
     * @return The editor context.
     */
    public String getEditorType();

    /**
     * Sets the flag for keeping tabs.
     * 
     * @param keep
     *            The flag for keeping tabs.
     */
    public void setKeepTabs(boolean keep);

    /**
     * Gets the flag value for keeping tabs.
     * 
     * @return The flag value for keeping tabs.
     */
    public boolean getKeepTabs();

    /**
     * Sets the indent size.
     * 
     * @param indent
     *            The indent size.
     */
    public void setIndentSize(int indent);

    /**
     * Gets the indent size.
     * 
     * @return The indent size.
     */
    public int getIndentSize();

    /**
     * Sets the tab size.
     * 
     * @param size
     *            The tab size.
     */
    public void setTabSize(int size);

    /**
     * Gets the tab size.
     * 
     * @return The tab size.
     */
    public int getTabSize();

    /**
     * Moves the caret to the line specified.
     * 
     * @param line
     *            The line to go to.
     */
    public void goTo(int line);

    /**
     * Moves the caret to the line and column specified.
     * 
     * @param line
     *            The line to go to.
     * @param column
     *            The column to go to.
     */
    public void goTo(int line, int column);

    /**
     * Used for indenting and unindenting selected text.
     * 
     * @param indent
     *            true to indent, false to unindent.
     */
    public void indentText(boolean indent);

    /**
     * Returns if this <code>Editor</code> is printing a job.
     * 
     * @return if this <code>Editor</code> is printing a job.
     */
    public boolean isPrinting();

    /**
     * Removes a CaretListener.
     * 
     * @param caretListener
     *            The CaretListener to remove
     */
    public void removeCaretListener(CaretListener caretListener);

    /**
     * Removes an AsynchronousTaskListener.
     * 
     * @param listener
     *            The AsynchronousTaskListener to remove.
     */
    public void removeAsynchronousTaskListener(AsynchronousTaskListener listener);

    /**
     * Removes a breakpoint listener.
     * 
     * @param listener
     *            The breakpoint listener to remove.
     */
    public void removeBreakPointListener(BreakPointListener listener);

    /**
     * Sets the editor Document.
     * 
     * @param document
     *            Document to set as the editor's document
     */
    public void setDocument(Document document);

    /**
     * Gets the editor Document.
     * 
     * @return the editor's document.
     */
    public Document getDocument();

    /**
     * Sets the margin between the Editor's border and its text.
     * 
     * @param margin
     *            The Insets of the margin.
     */
    public void setMargin(Insets margin);

    /**
     * Starts a sequence of undoable actions.
     */
    public void startUndoableSequence();

    /**
     * Ends a sequence of undoable actions.
     */
    public void endUndoableSequence();

    /**
     * Copies the current selection to the system clipboard.
     */
    public void copy();

    /**
     * Cuts the current selection to the system clipboard.
     */
    public void cut();

    /**
     * Returns whether the popup menu is enabled.
     * 
     * @return whether the popup menu is enabled.
     */
    public boolean isPopupMenuEnabled();

    /**
     * Pastes the current system clipboard to the Editor.
     */
    public void paste();

    /**
     * Replaces the current selection with the parameter "toReplaceWith".
     * 
     * @param toReplaceWith
     *            The String to replace the text to.
     */
    public void replaceSelection(String toReplaceWith);

    /**
     * Returns the size of the visible part of this <code>Editor</code> viewport.
     * 
     * @return the size of the visible part of this <code>Editor</code> viewport.
     */
    public Dimension getPreferredScrollableViewportSize();

    /**
     * Returns the <code>ToolTipClient</code>.
     * 
     * @return The <code>ToolTipClient</code>.
     */
    public ToolTipClient getToolTipClient();

    /**
     * Returns whether the Editor should always match the width of its viewport.
     * 
     * @return whether the Editor tracks the viewport width.
     */
    public boolean getScrollableTracksViewportWidth();

    /**
     * Returns whether the Editor should always match the height of its viewport.
     * 
     * @return whether the Editor tracks the viewport height.
     */
    public boolean getScrollableTracksViewportHeight();

    /**
     * Returns the amount to scroll by block.
     * 
     * @param visibleRect
     *            The view area visible within the viewport.
     * @param orientation
     *            The orientation.
     * @param direction
     *            The direction.
     * @return the block increment.
     */
    public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction);

    /**
     * Returns the amount to scroll by unit.
     * 
     * @param visibleRect
     *            The view area visible within the viewport.
     * @param orientation
     *            The orientation.
     * @param direction
     *            The direction.
     * @return the unit increment.
     */
    public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction);

    /**
     * Sets the selection end to the specified position.
     * 
     * @param selectionEnd
     *            The new end position.
     */
    public void setSelectionEnd(int selectionEnd);

    /**
     * Sets the selection start to the specified position.
     * 
     * @param selectionStart
     *            The new start position.
     */
    public void setSelectionStart(int selectionStart);

    /**
     * Returns a portion of the text.
     * 
     * @param startPos
     *            The specified start position.
     * @param length
     *            The number of characters.
     * @return the requested text.
     * @throws BadLocationException
     *             if the specified positions are invalid.
     */
    public String getText(int startPos, int length) throws BadLocationException;

    /**
     * Converts the given location in the model to a place in the view coordinate system.
     * 
     * @param pos
     *            The local location inside the document to translate (>= 0).
     * @return the coordinates represented by the type Rectangle.
     * @throws BadLocationException
     *             if pos represents an invalid location within this editor.
     */
    public Rectangle modelToView(int pos) throws BadLocationException;

    /**
     * Translates a point in the view to a position in the model.
     * 
     * @param p
     *            The point Coordinate which represents a local point within this text editor.
     * @return the position in the model representing a local point within the Editor.
     */
    public int viewToModel(Point p);

    /**
     * Reads the Editor contents from a stream.
     * 
     * @param in
     *            The input Reader.
     * @param description
     *            An object describing the stream.
     * @throws IOException
     *             if stream could not be read.
     */
    public void read(Reader in, Object description) throws IOException;

    /**
     * Writes to a stream the contents of the Editor.
     * 
     * @param out
     *            The stream to write to.
     * @throws IOException
     *             if thrown by the stream.
     */
    public void write(Writer out) throws IOException;

    /**
     * Sets the position of the text insertion caret for the text editor.
     * 
     * @param position
     *            The position to set.
     */
    public void setCaretPosition(int position);

    /**
     * Gets the position of the text insertion caret for the text editor.
     * 
     * @return The position of the text insertion caret for the text editor
     */
    public int getCaretPosition();

    /**
     * Return the selected text contained in this Editor.
     * 
     * @return the selected text contained in this <code>Editor</code>
     */
    public String getSelectedText();

    /**
     * Gets the selection end.
     * 
     * @return the selection end.
     */
    public int getSelectionEnd();

    /**
     * Gets the selection start.
     * 
     * @return the selection start.
     */
    public int getSelectionStart();

    /**
     * Gets the Editor text.
     * 
     * @return the Editor text.
     */
    public String getText();

    /**
     * Returns a boolean value that represents whether the text editor is editable or not.
     * 
     * @return a boolean value of true if the text editor is editable.
     */
    public boolean isEditable();

    /**
     * Makes the Editor editable or not.
     * 
     * @param state
     *            The boolean value of true if the Editor is to be made editable.
     */
    public void setEditable(boolean state);

    /**
     * Sets the <code>ToolTipClient</code>.
     * 
     * @param client
     *            The <code>ToolTipClient</code>.
     */
    public void setToolTipClient(ToolTipClient client);

    /**
     * Sets the debugging parameter.
     * 
     * @param debug
     *            boolean
     */
    public void setDebuggingEditor(boolean debug);

    /**
     * Gets the debugging parameter.
     * 
     * @return boolean debugging parameter.
     */
    public boolean isDebuggingEditor();

    /**
     * Sets the Editor text.
     * 
     * @param text
     *            the Editor text.
     */
    public void setText(String text);

    /**
     * Sets the Editor text.
     * 
     * @param text
     *            The text to set to the editor.
     * @param parser
     *            The parser to use for setting the new text.
     */
    public void setText(String text, Parser parser);

    /**
     * Convenience method to insert text.
     * 
     * @param text
     *            The text to insert.
     * @param pos
     *            The position to insert the text.
     */
    public void insert(String text, int pos);

    /**
     * Convenience method to insert data to the Document.
     * 
     * @param text
     *            The text to insert.
     * @param pos
     *            The position to insert the text.
     * @param model
     *            The BoundedRangeModel (scrollbars) of the sheet in which this text is added to.
     */
    public void insert(String text, int pos, BoundedRangeModel model);

    /**
     * Convenience method to insert data to the Document.
     * 
     * @param stream
     *            The input stream to update the Document.
     * @param pos
     *            The position to insert the text.
     * @param model
     *            The BoundedRangeModel (scrollbars) of the sheet in which this text is added to.
     */
    public void insert(Reader stream, int pos, BoundedRangeModel model);

    /**
     * Sets to enabled (or disabled) a popup menu for this <code>Editor</code>.
     * 
     * @param enable
     *            A boolean to enable/disable a popup menu for this <code>Editor</code>.
     */
    public void setPopupMenuEnabled(boolean enable);

    /**
     * Sets the selection range.
     * 
     * @param startPos
     *            The starting point of the range.
     * @param stopPos
     *            The ending point of the range.
     */
    public void select(int startPos, int stopPos);

    /**
     * Selects all text in the Editor.
     */
    public void selectAll();

    /**
     * Requests the focus to the editor.
     */
    public void requestFocus();

    /**
     * Returns the JPopupMenu for this Editor.
     * 
     * @return the JPopupMenu for this Editor.
     */
    public JPopupMenu getPopupMenu();

    /**
     * Gets the caret in use by the editor.
     * 
     * @return the caret in use by the editor.
     */
    public Caret getCaret();

    /**
     * Returns the color in use for the caret.
     * 
     * @return the color in use for the caret.
     */
    public Color getCaretColor();

    /**
     * Gets the Cursor set in the Component.
     * 
     * @return the Cursor set in the component.
     */
    public Cursor getCursor();

    /**
     * Gets the focus accelerator.
     * 
     * @return The focus accelerator.
     */
    public char getFocusAccelerator();

    /**
     * Sets the focus accelerator for the Editor.
     * 
     * @param focusAccelerator
     *            The key used to focus the Editor.
     */
    public void setFocusAccelerator(char focusAccelerator);

    /**
     * Returns the keymap in use.
     * 
     * @return the keymap in use.
     */
    public Keymap getKeymap();

    /**
     * Returns the color used for disabled text.
     * 
     * @return the disabled text color.
     */
    public Color getDisabledTextColor();

    /**
     * Returns the drop target.
     * 
     * @return the drop target.
     */
    public DropTarget getDropTarget();

    /**
     * Gets the highlighter for this editor.
     * 
     * @return the highlighter for this editor.
     */
    public Highlighter getHighlighter();

    /**
     * Returns a boolean value that represents whether lines are wrapped.
     *
     * @return whether lines are wrapped.
     */
    public boolean getLineWrap();

    /**
     * Returns the margin between the Editor's border and its text.
     * 
     * @return the Insets of the margin.
     */
    public Insets getMargin();

    /**
     * Gets the match dotted pairs for tool tips parameter.
     * 
     * @return boolean match dotted pairs for tool tips parameter.
     */
    public boolean getMatchDottedPairsForToolTips();

    /**
     * Returns the selected text's color.
     * 
     * @return the selected text color.
     */
    public Color getSelectedTextColor();

    /**
     * Returns the selection's color.
     * 
     * @return the selection color.
     */
    public Color getSelectionColor();

    /**
     * Sets the color used for disabled text.
     * 
     * @param color
     *            The disabled text color.
     */
    public void setDisabledTextColor(Color color);

    /**
     * Gets the actions of this editor.
     * 
     * @return the actions of this editor.
     */
    public Action[] getActions();

    /**
     * Sets the text document to wrap on word boundaries not character boundaries.
     * 
     * @param word
     *            Whether word boundary wrapping is present.
     */
    public void setWrapStyleWord(boolean word);

    /**
     * Gets whether the document wraps on word boundaries not character boundaries.
     * 
     * @return Whether word boundary wrapping is present.
     */
    public boolean getWrapStyleWord();

    /**
     * Prints this <code>Editor</code>.
     * 
     * @param listener
     *            The PrinterJobListener to use.
     */
    public void print(String parameters, PrinterJobListener listener);

    /**
     * Prints this <code>Editor</code>.
     * 
     * @param listener
     *            The PrintJobListener to use.
     */
    public void print(String parameters, PrintJobListener listener);

    /**
     * Sets the current keymap to the specified table.
     * 
     * @param keymap
     *            The keymap to set to.
     */
    public void setKeymap(Keymap keymap);

    /**
     * Sets the specified Cursor as the current Cursor for this component.
     * 
     * @param cursor
     *            The Cursor to set to.
     */
    public void setCursor(Cursor cursor);

    /**
     * Sets the color used for the caret.
     * 
     * @param color
     *            The caret color.
     */
    public void setCaretColor(Color color);

    /**
     * Sets or resets the caret.
     * 
     * @param caret
     *            The caret to set or to reset to.
     */
    public void setCaret(Caret caret);

    /**
     * Sets the drop target.
     * 
     * @param dropTarget
     *            The drop target.
     */
    public void setDropTarget(DropTarget dropTarget);

    /**
     * Sets the highlighter used by the editor.
     * 
     * @param highlighter
     *            The highlighter.
     */
    public void setHighlighter(Highlighter highlighter);

    /**
     * Sets whether lines are wrapped.
     * 
     * @param wrap
     *            Whether lines are wrapped.
     */
    public void setLineWrap(boolean wrap);

    /**
     * Sets the match dotted pairs for tool tips parameter.
     * 
     * @param match
     *            The match dotted pairs for tool tips parameter.
     */
    public void setMatchDottedPairsForToolTips(boolean match);

    /**
     * Sets the selection's color.
     * 
     * @param color
     *            The selection color.
     */
    public void setSelectionColor(Color color);

    /**
     * Sets the color of the selected text.
     * 
     * @param color
     *            The color the text is set to.
     */
    public void setSelectedTextColor(Color color);

    /**
     * Sets breakpoints for the editor.
     *
     * @param locations
     *            The BreakPointLocation array.
     */
    public void setBreakPoints(BreakPointLocation[] locations);

    /**
     * Sets the associated <code>BreakPointClient</code>.
     * 
     * @param client
     *            The associated <code>BreakPointClient</code>.
     */
    public void setBreakPointClient(BreakPointClient client);

    /**
     * Returns the associated <code>BreakPointClient</code>.
     * 
     * @return the associated <code>BreakPointClient</code>.
     */
    public BreakPointClient getBreakPointClient();

    /**
     * Gets the breakpoints for the editor.
     *
     * @return The BreakPointLocation array.
     */
    public BreakPointLocation[] getBreakPoints();

    /**
     * Toggles the current line BreakPoint.
     */
    public void toggleBreakPoint();

    /**
     * Toggles a BreakPoint at the specified location in the editor.
     *
     * @param line
     *            The line (from 1) of the BreakPoint.
     */
    public void toggleBreakPoint(int line);

    /**
     * Sets a BreakPoint.
     *
     * @param id
     *            The BreakPoint id.
     * @param line
     *            The BreakPoint line.
     */
    public void setBreakPoint(int id, int line);

    /**
     * Sets the current executing line within the editor for a program that is executing.
     *
     * @param line
     *            The line to set it to.
     */
    public void setCurrentLine(int line);

    /**
     * Gets the current executing line within the editor for a program that is executing.
     * 
     * @return The current executing line.
     */
    public int getCurrentLine();

}
