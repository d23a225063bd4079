package com.sybase.central.editor;

import com.sybase.util.PrintJobListener;

/**
 * The print job listener that programs embedding the editor hand in; it hears the same events.
 */
public interface PrinterJobListener extends PrintJobListener {
}
