// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served here): a fixed pool sized to the
// processors for downloads, one background thread, and the main looper for callbacks.
package com.downloader.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DefaultExecutorSupplier implements ExecutorSupplier {
    private static final int DEFAULT_MAX_NUM_THREADS = 2 * Runtime.getRuntime().availableProcessors() + 1;
    private final ExecutorService networkExecutor = Executors.newFixedThreadPool(DEFAULT_MAX_NUM_THREADS);
    private final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor mainThreadExecutor = mainHandler::post;

    @Override
    public ExecutorService forDownloadTasks() {
        return networkExecutor;
    }

    @Override
    public Executor forBackgroundTasks() {
        return backgroundExecutor;
    }

    @Override
    public Executor forMainThreadTasks() {
        return mainThreadExecutor;
    }
}
