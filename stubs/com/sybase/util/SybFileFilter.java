// Stand-in for the outside library class com.sybase.util.SybFileFilter, written for this project from its callers.
package com.sybase.util;

import java.io.File;
import javax.swing.filechooser.FileFilter;

/**
 * A file filter for SybFileChooser. It hands on to a Swing file filter.
 */
public class SybFileFilter extends FileFilter {

    private final FileFilter filter;

    private SybFileFilter(FileFilter filter) {
        this.filter = filter;
    }

    /** Returns a SybFileFilter that accepts and describes files as the given filter does. */
    public static SybFileFilter createSybFilterFromSwingFilter(FileFilter filter) {
        if (filter instanceof SybFileFilter) {
            return (SybFileFilter) filter;
        }
        return new SybFileFilter(filter);
    }

    @Override
    public boolean accept(File file) {
        return filter.accept(file);
    }

    @Override
    public String getDescription() {
        return filter.getDescription();
    }
}
