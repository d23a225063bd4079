// Stand-in for the outside library interface com.sybase.util.PrintJobListener, written for this project from its callers.
package com.sybase.util;

import java.awt.print.PrinterException;

/**
 * Told how a print job gets on.
 */
public interface PrintJobListener {

    void printingStarted();

    void printingStopped();

    /** Called as each page is printed, with the number of that page. */
    void printingPage(int page);

    void printerException(PrinterException exception);
}
