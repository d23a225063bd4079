package com.sybase.central.editor;

import com.ianywhere.errorreporting.ExceptionHandler;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JList;
import javax.swing.SwingUtilities;

/**
 * Background thread used to find the string within all files (that is in
 * folder, that match filter, that optionally looks in subfolders and matches
 * whole words and/or case).
 */
class FindInFiles extends Thread 
{
    /**
     * The search text doubles as the thread name. The list gets a fresh model, so earlier results
     * are dropped.
     */
    FindInFiles(FindInFilesDialog parent, String what, String filter, String folder, boolean wholeWord,
                boolean matchCase, boolean subfolders, JList list) 
    {
        super(what);

        _parent = parent;
        _what = what;
        _fileType = filter;
        _folder = folder;
        _matchWholeWord = wholeWord;
        _matchCase = matchCase;
        _lookInSubfolders = subfolders;
        _list = list;
        _listDataModel = new SCEditorListModel();
        _list.setModel(_listDataModel);
    }

    /**
     * The search only stops at the next check of _stop: per file in search and per line in
     * scanFile.
     */
    void cancelFind()
    {
        _stop = true;
    }

    public void run() 
    {
        // An empty search string ends the thread with no status message; the dialog is told, so
        // that it can search again.
        if (_what == null || _what.equals(""))
        {
            SwingUtilities.invokeLater(_parent::findFinished);
            return;
        }

        List<String> fileMasks = new ArrayList<String>();
        // Masks are split on the platform path separator, e.g. "*.java;*.sql" on Windows gives two
        // masks.
        StringTokenizer fileTypeTokens = new StringTokenizer(_fileType, File.pathSeparator);
        
        while (fileTypeTokens.hasMoreTokens()) 
        {
            fileMasks.add(fileTypeTokens.nextToken());
        }
        
        // invokeAndWait blocks, so this status line is in the list before any results queued later
        // with invokeLater.
        updateListNow(new StringBuffer("Searching for '").append(_what).append("'..."));
        SwingUtilities.invokeLater(_list::updateUI);
        buildFileFilter(fileMasks.toArray());
        
        // Upper-casing the search text once here lets indexOf compare it with upper-cased line
        // characters.
        if (!_matchCase)
            _what = _what.toUpperCase();
        
        search(_folder);
        
        if (_stop) 
        {
            updateListNow("Canceled");
        }
        else 
        {
            updateListNow(new StringBuffer().append(_occurrenceCount).append(" occurrence(s) have been found."));  

            // update listener (_stop is not set, so search completed)
            SwingUtilities.invokeLater(
                new Runnable() 
                {
                    // findFinished is called only after a completed search, not after
                    // cancellation.
                    public synchronized void run() 
                    {
                        _parent.findFinished();
                    }
                }
            ); 
        }
    }
        
    void search(String crtFolder) 
    {
        if (_stop) 
            return;
        
        File file;
        // list returns null for a missing or unreadable folder.
        String fileNames[] = new File(crtFolder).list();

        // folder does not exist or cannot be read
        if (fileNames == null)
            return;
        
        for (int i = 0; i < fileNames.length; i++) 
        {
            file = new File(crtFolder + File.separator + fileNames[i]);
            
            // When subfolders are not searched, directories fail the isFile test and are skipped.
            if ((_lookInSubfolders) && (file.isDirectory())) 
                // search subfolder   
                search(file.getAbsolutePath());
            else 
            {
                if (file.isFile()) 
                {
                    // A file is scanned once, for the first mask it matches. A null part of a mask
                    // matches any name.
                    for (int j = 0; j < _filterStartsWith.length; j++) 
                    {
                        boolean suffixMatches = false;
                        boolean prefixMatches = false;

                        if ((_filterEndsWith[j] == null) || (fileNames[i].endsWith(_filterEndsWith[j])))
                            suffixMatches = true;
                        
                        if ((_filterStartsWith[j] == null) || (fileNames[i].startsWith(_filterStartsWith[j])))
                            prefixMatches = true;
                        
                        if ((suffixMatches) && (prefixMatches)) 
                        {
                            // current file matched the filter -> scan the file
                            scanFile(file);
                            Thread.yield();
                            break;
                        }
                    }
                }
            }
            
            if (_stop) 
                return;
        }
    }
        
    void scanFile(File file) 
    {
        List<String> lines = new ArrayList<String>();

        try 
        {
            // The line-reader state is reset per file because _cb and _lineBuffer are shared
            // across files.
            _fReader = new FileReader(file);
            
            // clear read info for the internal reader
            _nChars = 0;
            _nextChar = 0;
            _eof = false;
            _lineNumber = 0;

            do {
                readLine();
                
                if (indexOf(_what) != -1) 
                {
                    lines.add(new StringBuffer(file.getAbsolutePath())
                        .append("(").append(_lineNumber).append("): ")
                                .append(_lineBuffer, 0, _lineBufferLength).toString());
                    _occurrenceCount++;
                }
            } while (!_eof && !_stop);
        } 
        catch (Exception e) 
        {
            // A file that can't be read is reported; the lines found before the error are kept.
            ExceptionHandler.handleException(e);
        }
        finally 
        {
            try 
            {
                if (_fReader != null)
                    _fReader.close();
            } 
            catch (IOException e) {}
        }

        // update _list if matching items have been found in current file
        if (lines.size() > 0) 
            updateList(lines);
    }
        
    /**
     * Reads one line into _lineBuffer without the line terminator. \n, \r and \r\n all end a line.
     * _eof is set once no characters remain.
     */
    void readLine() throws IOException 
    {
        _lineBufferLength = 0;
            
        do {
            if (_nextChar >= _nChars)  // buffer exhausted -> refill
                fill();
                
            if (_nextChar >= _nChars) 
            {    
                // EOF; a last line without a line break still counts as a line
                if (_lineBufferLength > 0)
                    _lineNumber++;
                _eof = true;
                return;
            } 

            boolean eol = false;
            int i;
            char c = 0; // compiler
            
            for (i = _nextChar; i < _nChars; i++) 
            {
                c = _cb[i];
                    
                if (c == '\n' || c == '\r') 
                {
                    eol = true;
                    break;
                }

                if (_lineBufferLength == _lineBuffer.length)  // a longer line doubles the buffer
                    _lineBuffer = Arrays.copyOf(_lineBuffer, _lineBuffer.length * 2);

                _lineBuffer[_lineBufferLength++] = c;
            }
                
            _nextChar = i;

            if (eol) 
            {
                _nextChar++;
                    
                if (c == '\r') 
                {  
                    // A \r can be the last character of the buffer. The buffer is refilled so that
                    // a following \n is consumed and not counted as an empty line.
                    if (_nextChar >= _nChars)  // end of buffer -> fill() the buffer
                        fill();

                    if (_nextChar < _nChars && _cb[_nextChar] == '\n')  // one line done + \r\n
                        _nextChar++;
                }
                    
                _lineNumber++;
                break;  // line complete
            }
        } while (true);
    }
        
    /**
     * Loops past zero-length reads. At end of stream (-1), _nChars and _nextChar are left as they
     * are, so the caller sees the buffer as exhausted.
     */
    private void fill() throws IOException 
    {
        int n;
            
        do {
            n = _fReader.read(_cb, 0, _cb.length);
        } while (n == 0);
            
        if (n > 0) 
        {
            _nChars = n;
            _nextChar = 0;
        }
    }
        
    /**
     * Returns the offset of str in the current line, or -1. Without match-case, both sides are
     * compared in upper case.
     */
    int indexOf(String str) 
    {
        char[] pattern = _matchCase ? str.toCharArray() : str.toUpperCase().toCharArray();
        char[] lineBuffer = _lineBuffer;
        int lineBufferLength = _lineBufferLength;  // current line length
        
        // The last start offset that still leaves room for the pattern. For example, a 10-char
        // line and a 3-char pattern give max = 7.
        int max = lineBufferLength - str.length();

        if (lineBufferLength == 0) 
        {
            if (str.length() == 0) 
                return 0;
            else 
                return -1;
        }

        if (str.length() == 0) 
            return 0;

        char first = pattern[0];
        int i = 0;
        
        while (true) 
        {  
            // find first character
            while ((i <= max) && ((_matchCase ? lineBuffer[i] : Character.toUpperCase (lineBuffer[i])) != first))
                i++;

            if (i > max) 
                return -1;
            
            // skip a match preceded by a word character
            if (_matchWholeWord && (i > 0) && Character.isLetterOrDigit(lineBuffer[i - 1]))
            {
                i++;
                continue;
            }
           
            // match the rest of pattern
            int j = i + 1;
            int end = j + str.length() - 1;
            int k = 1;
            boolean mismatch = false;
            
            while (j < end) 
            {
                if ((_matchCase ? lineBuffer[j++] : Character.toUpperCase(lineBuffer[j++])) != pattern[k++]) 
                {
                    mismatch = true;
                    break;
                }                
            }

            if (mismatch)
            {
                i++;
                continue;
            }

            // found completely
            if (!_matchWholeWord)
                break;

            // the character after the match must not be a word character
            if ((end >= lineBufferLength) || !Character.isLetterOrDigit(lineBuffer[end]))
                break;

            i++;
        }
        
        return i;
    }

    /**
     * Splits each mask at the first '*' and the first '.'. For example, "*.java" gives no prefix
     * and suffix ".java", "Foo*.txt" gives "Foo" and ".txt", and "*" matches every file.
     */
    void buildFileFilter(Object[] fileMasks) 
    {
        _filterStartsWith = new String[fileMasks.length];
        _filterEndsWith = new String[fileMasks.length];
        
        for (int i = 0; i < fileMasks.length; i++) 
        {
            String fMask = fileMasks[i].toString();
            int pos = fMask.indexOf('*');
            
            // A '*' at position 0, or no '*' at all, leaves no prefix.
            if (pos < 1)
                _filterStartsWith[i] = null;
            else
                _filterStartsWith[i] = fMask.substring(0, pos);
            
            pos = fMask.indexOf('.');

            // A suffix holding a '*', as in "*.*", leaves no suffix.
            if (pos < 0 || fMask.indexOf('*', pos) >= 0)
                _filterEndsWith[i] = null;
            else
                _filterEndsWith[i] = fMask.substring(pos);
        }
    }

    /**
     * Appends asynchronously on the event thread so the search thread does not wait on the UI.
     */
    private final void updateList(final List<String> items) 
    {
        SwingUtilities.invokeLater(
            new Runnable() 
            {
                public synchronized void run() 
                {
                    _listDataModel.addElements(items);
                }
            }
        );
    }

    /**
     * Blocks until the item is added, keeping status lines ordered with respect to result batches.
     */
    private final void updateListNow(final Object listItem) 
    {
        Runnable listUpdater = new Runnable() 
        {
            public synchronized void run() 
            {
                _listDataModel.addElement(listItem);
            }
        };

        try 
        {
            SwingUtilities.invokeAndWait(listUpdater);
        } 
        catch (Exception e) 
        {
            // NOP
        }
    }
    
    FindInFilesDialog _parent = null;  // this thread's parent  
    String _what = null;  // the string to find
    String _fileType = null;  // types of the files where str have to be found
    String _folder = null;  // parent folder for the current find operation
    boolean _matchWholeWord = false;  // Flag -> signals the find operation to match whole words only
    
    boolean _matchCase = false;  // Flag -> signals the find operation to match case or not 
    boolean _lookInSubfolders = false;  // Flag -> signals the find operation to search or not for substrings in subfolders
    JList _list = null;  // List showing the matching lines and status messages
    volatile boolean _stop = false;  // signals that the searching operation should be stoped
    String[] _filterStartsWith = null;  // Filter object that controlls the selection of the file to be searched
    String[] _filterEndsWith = null;  // Filter object that controlls the selection of the file to be searched
   
    int _occurrenceCount = 0;  // number of matching lines found

    /**
     * Holds the current line: 2048 characters at first, doubled whenever a line is longer.
     */
    char[] _lineBuffer = new char[2048]; // holds the current line
    int _lineBufferLength = 0;  // current line length

    char[] _cb = new char[8192];  // Buffer for reading
    int _nChars, _nextChar;  // state of buffer (_nextChar - the position of next char to read)
        
    boolean _eof = false;         // If the end of stream has been reached
    FileReader _fReader = null;   // underlying reader for the file being scanned
    int _lineNumber = 0;      // Line number of the last line's beginning read from file
    SCEditorListModel _listDataModel;
}
