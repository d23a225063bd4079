package com.sybase.central.editor;

import java.io.File;
import java.nio.charset.Charset;

import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.swing.filechooser.FileFilter;

/**
 * The editor window as a program that embeds it sees it: it opens, shows and saves documents and
 * tells its EditorListeners when to save and when it has closed.
 */
public interface EditorFrame {

    public boolean create();

    public boolean destroy();

    public boolean openFile(String fileName);

    /**
     * Like openFile(String), but reads the file with the given charset.
     */
    public boolean openFile(String fileName, Charset charset);

    public void newFile(String fileName, String text);

    public boolean closeFile();

    public void saveFile();

    /**
     * Saves under the given name and charset instead of the current ones.
     */
    public void saveFile(String fileName, Charset charset);

    public String getFileName();

    public void setFileName(String fileName);

    public String getText();

    public void setText(String text);

    public Editor getEditor();

    public boolean isChanged();

    public void setChanged(boolean changed);

    public boolean isEditable();

    public void setEditable(boolean editable);

    public boolean isOkToClose();

    /**
     * Listeners hear save requests and the closing of the frame.
     */
    public void addEditorListener(EditorListener listener);

    public void removeEditorListener(EditorListener listener);

    public void addAction(Action action, KeyStroke accelerator);

    /**
     * Filters, current directory and default extension are for the frame's file choosers.
     */
    public void addFileFilter(FileFilter fileFilter);

    public void setCurrentDirectory(File currentDirectory);

    public void setDefaultExtension(String defaultExtension);
}
