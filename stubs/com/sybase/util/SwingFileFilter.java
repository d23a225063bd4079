// Stand-in for the outside library class com.sybase.util.SwingFileFilter, written for this project from its callers.
package com.sybase.util;

import javax.swing.filechooser.FileFilter;

/**
 * A Swing file filter that can give itself as a SybFileFilter. Subclasses say which files they
 * accept and how they are described.
 */
public abstract class SwingFileFilter extends FileFilter {

    public SybFileFilter getSybFileFilter() {
        return SybFileFilter.createSybFilterFromSwingFilter(this);
    }
}
