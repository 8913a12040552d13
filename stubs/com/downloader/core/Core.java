// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served here): the process-wide holder of the
// executor supplier.
package com.downloader.core;

public class Core {
    private static Core instance;
    private final ExecutorSupplier executorSupplier = new DefaultExecutorSupplier();

    public static Core getInstance() {
        if (instance == null) {
            synchronized (Core.class) {
                if (instance == null) {
                    instance = new Core();
                }
            }
        }
        return instance;
    }

    public ExecutorSupplier getExecutorSupplier() {
        return executorSupplier;
    }
}
