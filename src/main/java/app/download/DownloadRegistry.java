/*
 * Keeps one lazily created, process-wide registry of download requests keyed by integer, plus an
 * atomic integer counter.
 */
package app.download;

import com.downloader.request.DownloadRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRegistry {
    public static DownloadRegistry INSTANCE;

    public final Map<Integer, DownloadRequest> tasks = new ConcurrentHashMap<>();
    public final AtomicInteger nextId = new AtomicInteger();

    public static DownloadRegistry getInstance() {
        // Double-checked creation: the outer check skips the lock once the instance exists, and
        // the inner check stops two threads from both constructing it.
        if (INSTANCE == null) {
            synchronized (DownloadRegistry.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DownloadRegistry();
                }
            }
        }
        return INSTANCE;
    }
}
