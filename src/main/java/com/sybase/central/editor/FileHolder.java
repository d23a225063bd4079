/*
 * Keeps the state of one open file: its path, the SCEditor holding its text, the scroll pane
 * around it, and the internal frame or plain panel that hosts it, plus the charset and disk
 * timestamp used on save and reload. The constructor picks a parser, loads the file through
 * reload, and only then mounts the editor in its container; after that, most methods pass straight
 * through to the editor. Caret and frame-selection events flow back into the parent frame's status
 * labels, Undo/Redo actions and editable state. A successful saveFile and every reload refresh
 * _lastModified and clear the changed flag, so the stored time matches the file as last read or
 * written. destroy detaches the listeners and nulls the references, and any later call that
 * reaches the editor fails on the null field.
 */
package com.sybase.central.editor;

import com.sybase.util.SybOptionPane;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Point;
import java.awt.Toolkit;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.Caret;
import javax.swing.text.Document;
import javax.swing.undo.UndoManager;

/**
 * This object contains all the information for one opened file.
 */
class FileHolder implements CaretListener, PropertyChangeListener, FindReplaceListener 
{
    FileHolder(String fileName, Container container, boolean editable, SCEditorFrame parent, Parser parser, Charset charset) 
    {
        _fileName = fileName;
        _file = new File(_fileName);
        _parent = parent;
        // The range is set before reload, because reload hands this bar's model to a newly created
        // SCEditor; a file that does not exist has length 0.
        _parent._progressBar.setMaximum((int)_file.length());

        // Only a caller that passes no parser gets one by extension, and endsWith is
        // case-sensitive: "load.sql" gets WsqlParser, while "Main.JAVA" and "notes.txt" both fall
        // to PlainParser.
        if (parser == null)
        {
            // pick a parser by file extension
            if (fileName.endsWith(".java"))
                parser = JavaParser.getInstance();            
            else if (fileName.endsWith(".sql"))
                parser = WsqlParser.getInstance();
            else
                parser = PlainParser.getInstance();
        }
        
        _charset = charset;
        // Must run before the editor is touched below: _editor is null until reload creates it.
        reload(parser, _charset);

        _editor.setEditable(editable);
        _editor.addCaretListener(this);
        _editor.setFileName(_fileName);

        _scrollPane = new JScrollPane(_editor);
         
        // Each bar is forced either always on or never on from the saved properties; there is no
        // as-needed setting.
        boolean horizontalScrollBar = SCEditorProperties.getHorizontalScrollBar();
           
        if ( horizontalScrollBar )
           _scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        else
            _scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            
        boolean verticalScrollBar = SCEditorProperties.getVerticalScrollBar();
         
        if ( verticalScrollBar )
            _scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        else
            _scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        
        // Any container that is not an internal frame is cast to JPanel, so another type throws
        // ClassCastException. Only frames get the property listener that drives propertyChange.
        if (container instanceof JInternalFrame) 
        {
            _internalFrame = (JInternalFrame)container;
            _internalFrame.setTitle(_fileName);
            _internalFrame.setContentPane(_scrollPane);
            _internalFrame.addPropertyChangeListener(this);
        } 
        else 
        {
            _internalPanel = (JPanel)container;
            // The panel is expected to use BorderLayout. The scroll pane added here is what
            // destroy later removes as child 0.
            _internalPanel.add(_scrollPane, BorderLayout.CENTER);
            _internalPanel.updateUI();
        }

        // The parent's Undo/Redo actions reflect this editor's undo manager from the start.
        updateUndoRedoState();
    }
    
    /**
     * Each action is changed only when its menu item exists; otherwise the action is left as it
     * is.
     */
    void updateUndoRedoState()
    {
        if (_parent._undoMenuItem != null)
        {
            _parent._undoAction.setEnabled(_editor.getUndoManager().canUndo());
        }
        
        if (_parent._redoMenuItem != null)
        {
            _parent._redoAction.setEnabled(_editor.getUndoManager().canRedo());
        }
    }
    

    /**
     * The canUndo guard prevents the undo manager from throwing when there is nothing to undo. The
     * actions are refreshed either way.
     */
    public void undo()
    {
        if (_editor.getUndoManager().canUndo()) 
        {
          _editor.getUndoManager().undo();
        }
        
        updateUndoRedoState();        
    }

    /**
     * Same pattern as undo: guarded by canRedo, then the actions are refreshed.
     */
    public void redo()
    {
        if (_editor.getUndoManager().canRedo()) 
        {
          _editor.getUndoManager().redo();
        }
        
        updateUndoRedoState();
    }
    
    /**
     * Only "selected" is handled. When the frame gains focus, the caret is shown and the status
     * bar line and column are refreshed; once it is selected, the READ ONLY label, Cut/Paste/Delete
     * and Undo/Redo follow this window.
     */
    public void propertyChange(PropertyChangeEvent evt)
    { 
        final String name = evt.getPropertyName();
        
        if (name.equals("selected")) 
        {
            // update the line #, col # information in the statusbar 
            Caret caret = _editor.getCaret();
            if (caret != null) 
            {
                // The caret is shown and the labels refreshed on every "selected" change,
                // including deselection. Only the gaining side reaches the block below.
                caret.setVisible(true);
                updateLineAndColumnLabel(caret.getDot());
            }
            // Boolean.TRUE.equals also covers a null new value, which counts as not selected.
            if (Boolean.TRUE.equals(evt.getNewValue()))
            {
                _parent.setEditable(isEditable());
                updateUndoRedoState();
            }
        }
    }
    
    /**
     * In frame mode the frame title gets the star, for example "a.sql" becomes "a.sql*". In panel
     * mode the parent frame's own title is marked instead, and nothing happens while the panel is
     * not yet inside a root pane.
     */
    void updateTitle() 
    {    
        if (_internalFrame != null)
        {  
            if (isChanged())
            {       
                _internalFrame.setTitle(_fileName + "*");
                _internalFrame.putClientProperty("windowModified", Boolean.TRUE) ;
            }
            else
            {
                _internalFrame.setTitle(_fileName);
                _internalFrame.putClientProperty("windowModified", Boolean.FALSE) ;
            }
        }
        else
        {
            JRootPane rootPane = SwingUtilities.getRootPane(_internalPanel);
            
            if ( rootPane != null )
            {      
                // mark the window as modified via a client property
                if (isChanged())
                {       
                    _parent.setTitle(_parent._title + "*", false);
                    rootPane.putClientProperty("windowModified", Boolean.TRUE) ;
                }
                else
                {
                    _parent.setTitle(_parent._title, false);
                    rootPane.putClientProperty("windowModified", Boolean.FALSE) ;
                }
            }
        }
    }
     
     void setChanged(boolean changed) 
     {
         _editor.setChanged(changed);
     }
     
     boolean isChanged() 
     {
         return _editor.isChanged();
     }
     
     /**
      * Rebinds the holder to a new path, for example after saving under another name. The stored
      * time is read from the new path, which gives 0 if nothing exists there yet. Only frame mode
      * retitles here; the editor is told the new name in both modes.
      */
     void setFileName(String fileName) 
     {
         _fileName = fileName;
         _file = null;
         _file = new File(_fileName);
         _lastModified = _file.lastModified();
         
         if (_internalFrame != null)
         {
             _internalFrame.setTitle(_fileName);
             // Runs after the plain title is set, so a document with unsaved changes shows the
             // star again.
             updateTitle();
         }
         _editor.setFileName(_fileName);
     }
     
     String getFileName() 
     {
         return _fileName;
     }
     
     // set editor type
     void setEditorType(String editorType)
     {
         _editor.setEditorType(editorType);
     } 

     /**
      * A null charset writes in the platform default encoding. On any I/O error, the user sees a
      * dialog and a beep, and the exception is still rethrown, so callers must handle it.
      */
     void saveFile(Charset charset) throws IOException
     {
         // The file is closed on every path, also when a write or flush fails.
         try (FileOutputStream fos = new FileOutputStream(_file))
         {
             OutputStreamWriter writer;
             
             if (charset == null)
                 writer = new OutputStreamWriter(fos);
             else
                 writer = new OutputStreamWriter(fos, charset);
             
             _editor.write(writer);
             writer.flush();
             writer.close();
             
             // clear the unsaved-changes flag
             _editor.setChanged(false);
             // Taken after the stream has been written, so the stored time matches the file just
             // saved.
             _lastModified = _file.lastModified();
         } 
         catch (FileNotFoundException ex) 
         {
             // FileNotFoundException is caught before the general IOException handler because it
             // is a subclass of IOException.
             if (_internalFrame != null)
                 SybOptionPane.showInternalMessageDialog(_internalFrame,
                     ResourceManager.getI18NMessage("Failed to write to \"") + _fileName + ".\n\n" +
                     ex.getLocalizedMessage() + "\n",
                     ResourceManager.getI18NMessage("Error"), 
                     JOptionPane.ERROR_MESSAGE);
             else 
                 SybOptionPane.showMessageDialog(_parent,
                     "Failed to write to \"" + _fileName + ".\n\n" +
                     ex.getLocalizedMessage() + "\n",
                     ResourceManager.getI18NMessage("Error"), 
                     JOptionPane.ERROR_MESSAGE);     
             
             Toolkit.getDefaultToolkit().beep();
             throw ex;
         } 
         catch (IOException ex) 
         {
             if (_internalFrame != null)
                 SybOptionPane.showInternalMessageDialog(_internalFrame,
                     ResourceManager.getI18NMessage("Failed to write to \"") + _fileName
                     + ".\n\n" + ex.getLocalizedMessage() + "\n",
                     ResourceManager.getI18NMessage("Error"),
                     JOptionPane.ERROR_MESSAGE);
             else 
             {
                 _lastModified = _file.lastModified();
                 SybOptionPane.showMessageDialog(_parent,
                     ResourceManager.getI18NMessage("Failed to write to \"") + _fileName
                     + ".\n\n" + ex.getLocalizedMessage() + "\n",
                     ResourceManager.getI18NMessage("Error"),
                     JOptionPane.ERROR_MESSAGE);
             }
             
             Toolkit.getDefaultToolkit().beep();
             throw ex;
         }
     }

     void print() 
     {
         _editor.print(_fileName, _parent);
     }
     
     boolean isPrinting() 
     {
         return _editor.isPrinting();
     }
     
     void cancelPrint() 
     {
         _editor.cancelPrint();
     }
     
     /**
      * Clipboard and selection actions go straight to the editor with no extra state here.
      */
     void cut() 
     {
         _editor.cut();
     }
     
     void copy() 
     {
         _editor.copy();
     }
     
     void paste() 
     {
         _editor.paste();
     }
     
     void selectAll() 
     {
         _editor.selectAll();
     }

     // implement CaretListener
     public void caretUpdate(CaretEvent e) 
     {
         // update the line #, col # information in the status bar 
         updateLineAndColumnLabel(e.getDot());
     }
  
     /**
      * The editor maps the document offset to a Point. x goes to _xLabel and y to _yLabel, and a
      * label the parent lacks is skipped.
      */
     void updateLineAndColumnLabel(int dot)
     {
         // update the line #, col # information in the status bar 
         Point p = _editor.getCaretLineAndColumn(dot);
         int x = p.x;
         int y = p.y;
         
         if(_parent._xLabel != null)
                 _parent._xLabel.setText(Integer.toString(x));
         if(_parent._yLabel != null)
             _parent._yLabel.setText(Integer.toString(y));
     }
     
     UndoManager getUndoManager() 
     {
         return _editor.getUndoManager();
     }
     
     JInternalFrame getInternalFrame() 
     {
         return _internalFrame;
     }
     // Find/Replace
     public boolean find(String toFind, boolean caseSensitive, boolean wholeWord, boolean forward, boolean wrap) 
     {
         return _editor.find(toFind, caseSensitive, wholeWord, forward, wrap);
     }
     
     public boolean replace(String toFind, String replaceWith, boolean caseSensitive, boolean wholeWord, boolean wrap) 
     {
         return _editor.replace(toFind, replaceWith, caseSensitive, wholeWord, wrap);
     }
     
     public boolean replaceAll(String toFind, String replaceWith, boolean caseSensitive, boolean wholeWord, boolean wrap) 
     {
         return _editor.replaceAll(toFind, replaceWith, caseSensitive, wholeWord, wrap);
     }
     
     public boolean replace(String toFind, String replaceWith) 
     {
         return _editor.replace(toFind, replaceWith);
     }
     
     public boolean replaceAll(String toFind, String replaceWith) 
     {
         return _editor.replaceAll(toFind, replaceWith);
     }
     
     public String getSelectedText() 
     {
         return _editor.getSelectedText();
     }
     
     SCEditor getEditor() 
     {
         return _editor;
     }

     void setEditorStyles()
     {
         _editor.setEditorStyles();
     }

     /**
      * Returns the whole document from offset 0 to its length. Any exception, including a null
      * editor after destroy, yields null, so callers must check for null.
      */
     public String getText() 
     {
         try 
         {
             return _editor.getDocument().getText(0, _editor.getDocument().getLength());
         } 
         catch (Exception e) 
         {
             return null;
         }
     }
  
     /**
      * After destroy, _editor is null; the NullPointerException is caught and null is returned.
      */
     public Document getDocument() 
     {
         try 
         {
             return _editor.getDocument();
         } 
         catch (Exception e) 
         {
             return null;
         }
     }
     
     void setText(String text) 
     {
         _editor.setText(text);
     }
     
     void setText(String text, Parser parser)
     {
         _editor.setText(text, parser);     
     }
     
     public boolean isEditable() 
     {
         return _editor.isEditable();
     }
     
     void setEditable(boolean editable) 
     {
         _editor.setEditable(editable);
     }
     
     File getFile() 
     {
         return _file;
     }

     void setFile(File file) 
     {
         _file = file;
     }

     long getLastModified() 
     {
         return _lastModified;
     }
     
     void setLastModified(long lastModified) 
     {
         _lastModified = lastModified;
     }

     /**
      * File.lastModified gives 0 for a path that does not exist.
      */
     void updateLastModified() 
     {
         _lastModified = _file.lastModified();
     }
     
     /**
      * Rereads with the stored charset. The null parser matters only when no editor exists yet; an
      * existing editor is reloaded with just the reader and the caret position.
      */
     void reload() 
     { 
         reload(null, _charset);
     }
     
     /**
      * Reads _file into the editor. A null charset uses FileReader with the platform default
      * encoding; otherwise the given charset is used. Open errors are swallowed. In that case, or
      * when the file does not exist, the editor is left empty (a new one on the first load).
      */
     void reload(Parser parser, Charset charset) 
     {
         InputStreamReader reader = null;
         
         if (charset == null)
             try 
             {
                 // The same path as _file, opened here by name.
                 reader = new FileReader(_fileName);
             } catch (Exception e) {}
         else
             try
             {
                 FileInputStream fis = new FileInputStream(_file);
                 reader = new InputStreamReader(fis, charset);
             }
             catch(Exception e) {}
        
        boolean fileExists = false;
        
        try 
        {
            // Wrapped because exists can throw a SecurityException. In that case the file is
            // treated as missing.
            fileExists = _file.exists();
        } 
        catch (Exception e) {}

        // Three outcomes. If the file is readable, it is loaded into a new editor or the current
        // one. If an editor exists but the file is not, that editor is cleared. On a first load
        // with no readable file, the new editor starts empty.
        if (fileExists && reader != null) 
        {
            if (_editor == null)
                _editor = new SCEditor(reader, false, false, this, parser, _parent._progressBar.getModel()); 
            else
                // retain the caret position if _editor exists
                _editor.reload(reader, _editor.getCaretPosition());
        } 
        else if (_editor != null)
            // the editor in the window is emptied, so what is typed is what is saved
            _editor.reload(null, 0);
        else
            _editor = new SCEditor(null, false, false, this, parser, _parent._progressBar.getModel());
        
        // The parent listens to the editor once, however often it is reloaded.
        _editor.removeAsynchronousTaskListener(_parent);
        // The remove just before this call keeps repeated reloads from registering the parent
        // twice.
        _editor.addAsynchronousTaskListener(_parent);
        
        // Reset the _lastModified member
        updateLastModified();
        // Change the state back to unchanged
        setChanged(false);
    }

    public void setCaretPosition(int position) 
    {
        _editor.setCaretPosition(position);
    }
    
    public int getCaretPosition() 
    {
        return _editor.getCaretPosition();
    }

    void goTo(int line) 
    {
        _editor.goTo(line);
    }

    // Go To line / character
    void goTo(int line, int character) 
    {
        _editor.goTo(line, character);
    }

    // charset used to read and write the file
    Charset getCharset()
    {
        return _charset;
    }
    
    /**
     * Focus moves away first, while the editor is still attached. Listeners are removed so later
     * caret or frame events do not reach this emptied holder.
     */
    void destroy() 
    {
        _editor.transferFocus();  

        _editor.removeCaretListener(this);
        
        if (_internalFrame != null)
        {   
            _internalFrame.removePropertyChangeListener(this);
            _internalFrame = null;
        }
        else if (_internalPanel != null)
        {   
            // Removes the panel's first child, which is the scroll pane only if nothing was added
            // to the panel before it.
            _internalPanel.remove(0);
            _internalPanel = null;
        }
        
        _fileName = null;
        _file = null;
        _scrollPane = null;
	// The editor's own cleanup runs only after this holder has dropped its other references, and
	// it must come before the field is nulled.
	_editor.destroy();
	_editor = null;
        _parent = null;
        _charset = null;
    }

    String _fileName = null;
    /**
     * Set by the constructor when the container is an internal frame; otherwise _internalPanel is
     * set instead. Both are null after destroy.
     */
    JInternalFrame _internalFrame = null;
    JPanel _internalPanel = null;
    /**
     * Created by the first reload, so it is null during the first part of the constructor and
     * again after destroy.
     */
    SCEditor _editor = null;
    File _file = null;    
    /**
     * Holds 0 until the first read, and also when the file is missing, since that is what
     * File.lastModified returns then.
     */
    long _lastModified = 0;
    JScrollPane _scrollPane = null;
    SCEditorFrame _parent = null;
    /**
     * The charset given at construction. reload() reuses it, while saveFile takes its charset as
     * an argument.
     */
    Charset _charset = null;
}
