// Stand-in for the outside library class com.sybase.util.SybFileChooser, written for this project from its callers.
package com.sybase.util;

import java.awt.Component;
import java.io.File;
import javax.swing.JFileChooser;

/**
 * A JFileChooser made for opening (mode 17) or saving (mode 18) one file.
 */
public class SybFileChooser extends JFileChooser {

    private static final int OPEN_MODE = 17;
    private static final int SAVE_MODE = 18;

    private final boolean save;
    private String defaultExtension;

    public SybFileChooser(int mode) {
        if (mode != OPEN_MODE && mode != SAVE_MODE) {
            throw new IllegalArgumentException("unknown file chooser mode " + mode);
        }
        save = (mode == SAVE_MODE);
        setDialogType(save ? SAVE_DIALOG : OPEN_DIALOG);
        setFileSelectionMode(FILES_ONLY);
        setMultiSelectionEnabled(false);
    }

    public void setTitle(String title) {
        setDialogTitle(title);
    }

    /**
     * Sets the extension (with or without its leading dot) that a saved file name gets when the
     * user types none.
     */
    public void setDefaultExtension(String extension) {
        if (extension != null && extension.startsWith(".")) {
            extension = extension.substring(1);
        }
        defaultExtension = (extension == null || extension.isEmpty()) ? null : extension;
    }

    /** Offers these filters, with the one at selectedIndex chosen. */
    public void setFilters(SybFileFilter[] filters, int selectedIndex) {
        resetChoosableFileFilters();
        for (SybFileFilter filter : filters) {
            addChoosableFileFilter(filter);
        }
        if (selectedIndex >= 0 && selectedIndex < filters.length) {
            setFileFilter(filters[selectedIndex]);
        }
    }

    /**
     * Shows the dialog, starting in the given folder if it is not null. A non-null approveText
     * replaces the text of the approve button. Returns whether the user accepted a file, which
     * getSelectedFile() then returns.
     */
    public boolean showDialog(Component parent, File directory, String approveText) {
        if (directory != null) {
            setCurrentDirectory(directory);
        }
        if (showDialog(parent, approveText) != APPROVE_OPTION || getSelectedFile() == null) {
            return false;
        }
        File file = getSelectedFile();
        if (save && defaultExtension != null
                && file.getName().indexOf('.') < 0) {
            setSelectedFile(new File(file.getParentFile(),
                    file.getName() + "." + defaultExtension));
        }
        return true;
    }
}
