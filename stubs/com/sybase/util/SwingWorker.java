// Stand-in for the outside library class com.sybase.util.SwingWorker, written for this project from its callers.
package com.sybase.util;

import java.util.concurrent.ExecutionException;

/**
 * Runs {@link #construct()} on a worker thread and then {@link #finished()} on the event thread.
 * Hands on to javax.swing.SwingWorker.
 */
public abstract class SwingWorker {

    private final javax.swing.SwingWorker<Object, Void> worker =
            new javax.swing.SwingWorker<Object, Void>() {
                @Override
                protected Object doInBackground() {
                    return construct();
                }

                @Override
                protected void done() {
                    try {
                        get();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    } catch (ExecutionException e) {
                        // construct() failed; report it, then still let finished() run.
                        e.getCause().printStackTrace();
                    }
                    finished();
                }
            };

    /** Does the work; runs on a worker thread and must not touch Swing components. */
    public abstract Object construct();

    /** Runs on the event thread after construct() has returned. Does nothing unless overridden. */
    public void finished() {
    }

    /** Starts construct() on a worker thread. */
    public void start() {
        worker.execute();
    }
}
