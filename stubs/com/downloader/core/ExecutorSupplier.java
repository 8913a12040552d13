// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served here): the executors downloads,
// background work and main-thread callbacks run on.
package com.downloader.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public interface ExecutorSupplier {
    ExecutorService forDownloadTasks();

    Executor forBackgroundTasks();

    Executor forMainThreadTasks();
}
