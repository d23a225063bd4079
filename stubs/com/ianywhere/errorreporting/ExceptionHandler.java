// Stand-in for the outside library class com.ianywhere.errorreporting.ExceptionHandler, written for this project from its callers.
package com.ianywhere.errorreporting;

/**
 * Reports exceptions the program did not expect.
 */
public final class ExceptionHandler {

    private ExceptionHandler() {
    }

    /** Prints the throwable and its stack trace on standard error. */
    public static void handleException(Throwable throwable) {
        if (throwable == null) {
            System.err.println("ExceptionHandler: null exception reported");
            return;
        }
        throwable.printStackTrace();
    }
}
