package com.sybase.central.editor;

import com.ianywhere.errorreporting.ExceptionHandler;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.event.DocumentListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.GapContent;
import javax.swing.text.PlainDocument;
import javax.swing.undo.CompoundEdit;

/**
 * A plain-text document that supplies a syntax scanner and can group several edits into one undo
 * step.
 */
class SCDocument extends PlainDocument {

  public void addDocumentListener(DocumentListener listener) {
    super.addDocumentListener(listener);
  }

  public void removeDocumentListener(DocumentListener listener) {
    super.removeDocumentListener(listener);
  }

  private Hashtable _dbgListeners;

  SCDocument(String language, Parser parser) {
    // The initial gap buffer holds 1024 characters.
    super(new GapContent(1024));
    _language = language;
    _parser = parser;
  }

  /**
   * Registers the listener with the document and also keeps it in
   * our own list of undoable edit listeners.
   */
  public void addUndoableEditListener(UndoableEditListener listener) {
    super.addUndoableEditListener(listener);
    if(_undoableEditListenerList == null) {
      // The list is created here as well, because destroy sets it to null.
      _undoableEditListenerList = new ArrayList();
    }
    _undoableEditListenerList.add(listener);
  }

  public void removeUndoableEditListener(UndoableEditListener listener) {
    super.removeUndoableEditListener(listener);
    if(_undoableEditListenerList == null) {
      return;
    }
    int i = _undoableEditListenerList.indexOf(listener);
    if(i != -1) {
        _undoableEditListenerList.remove(i);
    }
  }

  Scanner createScanner() {
    return new Scanner(_parser);
  }

  /**
   * Given an offset into the document will return the offset from which
   * the scanner range should start. This is so that we can scan from the
   * start of incomplete multi-line tokens.
   * <p>
   * Asks the root element for the element containing the offset, then uses
   * the attributes to locate the starting element of a multi-line comment
   * and returns its starting offset.
   */
  int getScannerStart(int offset) {
    Element rootElement = getDefaultRootElement();
    int elementIndex = rootElement.getElementIndex(offset);
    Element element = rootElement.getElement(elementIndex);
    AttributeSet attributes = element.getAttributes();

    /* Keep iterating backwards until we reach an element that does not
     * have the comment attribute defined, or the first element.
     */
    while(attributes.isDefined(CommentAttribute) && elementIndex > 0) {
      elementIndex--;

      element = rootElement.getElement(elementIndex);
      attributes = element.getAttributes();
    }

    return element.getStartOffset();
  }

  /**
   * An attribute key used to mark the elements that belong to a
   * multi-line comment.
   */
  static final Object CommentAttribute = new AttributeKey();

  /**
   * The attribute key class.
   */
  static class AttributeKey {
    /**
     * The private constructor keeps other code from making new keys, so the key can only be
     * matched by identity through CommentAttribute.
     */
    private AttributeKey() { }

    // toString method has been overridden to only display the attribute
    public String toString() { return "comment"; }
  }

  class Scanner {
    Scanner() {
      init();
    }

    Scanner(Parser parser) {
      _scannerParser = parser;
      init();
    }

    private void init() {
      // When no parser was passed in, the class name is built from the language. For example,
      // "sql" becomes com.sybase.central.editor.SqlParser, and PlainParser is used if that class
      // cannot be loaded. This fails with StringIndexOutOfBoundsException if the language string
      // is empty.
      if(_scannerParser == null) {
        try {
          _scannerParser = (Parser)Class.forName(
              "com.sybase.central.editor." +
              Character.toUpperCase(_language.charAt(0)) +
              _language.substring(1) + "Parser").newInstance();
        } catch(Exception e1) {
          /* If the parser could not be found just use the PlainParser. */
          try {
            _scannerParser = (Parser)Class.forName(
                "com.sybase.central.editor.PlainParser").newInstance();
          } catch(Exception e2) {
            ExceptionHandler.handleException(e2);
          }
        }
      }

      // The scanner starts out over the whole document.
      _scannerParser.ReInit(new DocumentReader(0, getLength()));
    }

    void setRange(int start, int end) {
      _scannerParser.ReInit(new DocumentReader(start, end));
      // The parser reports offsets relative to the range it was given, so the start offset is
      // stored here and added back in the getters.
      _rangeStart = start;
    }

    final int getStartOffset() {
      return _scannerParser.getBeginOffset() + _rangeStart;
    }

    final int getEndOffset() {
      // Adding 1 turns the parser's inclusive end position into an exclusive end offset.
      return _scannerParser.getEndOffset() + _rangeStart + 1;
    }

    String getToken() {
      return _scannerParser.getToken(0).image;
    }

    int getTokenType() {
      return _scannerParser.getToken(0).kind;
    }

    String getNextToken() {
      try {
        return _scannerParser.getNextToken().image;

      } catch(TokenMgrError e) {
        // this will occur when there is a character that is unknown
        // to the parser; restart the parse after first eating non-
        // recognized character
        try {
          _scannerParser.readChar();
          // Each unknown character is skipped by one recursive call, so a long run of unknown
          // characters recurses once for every character in it.
          return getNextToken();
        } catch(Exception e2) {
          return "";
        }
      }
    }

    void destroy() {
      _scannerParser = null;
    }

    int _rangeStart = 0;
    Parser _scannerParser = null;
  }

  /**
   * Similar to a StringReader, reading the text of a range of the document
   * so that it can be streamed into the Scanner parser.
   */
  class DocumentReader extends Reader {
    DocumentReader(int offset, int end) {
      // All of the reader's locking uses the document as its lock object.
      super(SCDocument.this);
      try {
        // The text is copied once when the reader is created, so later document edits are not
        // seen. A bad range falls back to a single space, which keeps the parser from being given
        // empty input.
        text = getText(offset, end-offset);
        this.length = text.length();
      } catch(Exception e) {
        // should never happen
        text = " ";
        this.length = 1;
      }
    }

    private String text;
    private int length;
    private int next = 0;
    private int mark = 0;

    /** Check to make sure that the stream has not been closed */
    private void ensureOpen() throws IOException {
      if (text == null)
        throw new IOException("Stream closed");
    }

    /**
     * Read a single character.
     *
     * @return     The character read, or -1 if the end of the stream has been
     *             reached
     *
     * @exception  IOException  If an I/O error occurs
     */
    public int read() throws IOException {
      synchronized (lock) {
        ensureOpen();
        if (next >= length)
          return -1;
        return text.charAt(next++);
      }
    }

    /**
     * Read characters into a portion of an array.
     *
     * @param      cbuf     Destination buffer
     * @param      off      Offset at which to start storing characters
     * @param      len      Maximum number of characters to read
     *
     * @return     The number of characters read, or -1 if the end of the
     *             stream has been reached
     *
     * @exception  IOException  If an I/O error occurs
     */
    public int read(char cbuf[], int off, int len) throws IOException {
      synchronized (lock) {
        ensureOpen();
        if ((off < 0) || (off > cbuf.length) || (len < 0) ||
            ((off + len) > cbuf.length) || ((off + len) < 0)) {
          throw new IndexOutOfBoundsException();
        } else if (len == 0) {
          return 0;
        }
        if (next >= length)
          return -1;
        int n = Math.min(length - next, len);
        text.getChars(next, next + n, cbuf, off);
        next += n;
        return n;
      }
    }

    /**
     * Skip characters.
     *
     * @param  n  The number of characters to skip
     *
     * @return    The number of characters actually skipped
     *
     * @exception  IOException  If an I/O error occurs
     */
    public long skip(long n) throws IOException {
      synchronized (lock) {
        ensureOpen();
        if (next >= length)
          return 0;
        // Bound skip by the end of the source
        long r = Math.min(length - next, n);
        next += r;
        return r;
      }
    }

    /**
     * Tell whether this stream is ready to be read.
     *
     * @return True if the next read() is guaranteed not to block for input,
     * false otherwise.  Note that returning false does not guarantee that the
     * next read will block.
     *
     * @exception  IOException  If the stream is closed
     */
    public boolean ready() throws IOException {
      synchronized (lock) {
        ensureOpen();
        return true;
      }
    }

    /**
     * Tell whether this stream supports the mark() operation, which it does.
     */
    public boolean markSupported() {
      return true;
    }

    /**
     * Mark the present position in the stream.  Subsequent calls to reset()
     * will reposition the stream to this point.
     *
     * @param  readAheadLimit  Limit on the number of characters that may be
     *                         read while still preserving the mark.  Because
     *                         the stream's input comes from a string, there
     *                         is no actual limit, so this argument must not
     *                         be negative, but is otherwise ignored.
     *
     * @exception  IllegalArgumentException  If readAheadLimit is < 0
     * @exception  IOException  If an I/O error occurs
     */
   public void mark(int readAheadLimit) throws IOException {
      if (readAheadLimit < 0)
        throw new IllegalArgumentException("Read-ahead limit < 0");
      synchronized (lock) {
        ensureOpen();
        mark = next;
      }
    }

    /**
     * Reset the stream to the most recent mark, or to the beginning of the
     * string if it has never been marked.
     *
     * @exception  IOException  If an I/O error occurs
     */
    public void reset() throws IOException {
      synchronized (lock) {
        ensureOpen();
        next = mark;
      }
    }

    /**
     * Close the stream.
     */
    public void close() {
      text= null;
    }
  }

  void destroy() {
    _language = null;
    _parser = null;
    if(_undoableEditListenerList != null) {
      _undoableEditListenerList.clear();
      _undoableEditListenerList = null;
    }
  }

  void startUndoableSequence() {
    // Any sequence still open is closed first, so sequences never nest.
    endUndoableSequence();
    _inUndoableSequence = true;
  }

  void endUndoableSequence() {

    /* If any undoable edits were fired, then this would 
     * not be null. */ 
    if((_compoundEdit != null) && _compoundEdit.isInProgress()) {
      _compoundEdit.end();
    }

    _compoundEdit = null;
    _inUndoableSequence = false;
  }

  protected void fireUndoableEditUpdate(UndoableEditEvent e) {
    if(_inUndoableSequence) {
      /* We keep adding all the edits to a single compound edit
       * to aggregate them together into a single undoable event. */
      getUndoableSequence().addEdit(e.getEdit());

    } else {
      super.fireUndoableEditUpdate(e);
    }
  }

  private CompoundEdit getUndoableSequence() {
    if(_compoundEdit == null) {
      _compoundEdit = new CompoundEdit();

      UndoableEditEvent e = new UndoableEditEvent(
          this, _compoundEdit);

      /* Call the superclass method so that the compound edit is fired
       * to the listeners instead of being added to itself. */
      super.fireUndoableEditUpdate(e);
    }

    return _compoundEdit;
  }

  protected void insertUpdate(DefaultDocumentEvent chng, AttributeSet attr) {
    setRecentlyChanged(true);
    // The offset of the latest insert or remove is kept so that rescanning can start near the
    // change.
    _changeOffset = chng.getOffset();

    super.insertUpdate(chng, attr);
  }

  protected void removeUpdate(DefaultDocumentEvent chng) {
    setRecentlyChanged(true);
    _changeOffset = chng.getOffset();

    super.removeUpdate(chng);
  }

  protected void setRecentlyChanged(boolean b) {
    _recentlyChanged = b;
  }

  protected boolean isRecentlyChanged() {
    return _recentlyChanged;
  }

  protected int getChangeOffset() {
    return _changeOffset;
  }

  private boolean _inUndoableSequence = false;
  private CompoundEdit _compoundEdit = null;

  String _language = "plain";
  Parser _parser = null;
  boolean _recentlyChanged = false;
  int _changeOffset = 0;

  ArrayList _undoableEditListenerList = new ArrayList();
}
