package app.download;

import com.downloader.database.DbHelper;
import com.downloader.database.NoOpsDbHelper;
import com.downloader.httpclient.DefaultHttpClient;
import com.downloader.httpclient.HttpClient;

import java.util.Objects;

public class DownloadConfig {
    public static final DownloadConfig INSTANCE = new DownloadConfig();

    public int width;
    public int height;
    public String key;

    public DbHelper diskCache;
    public HttpClient store;

    /**
     * Created once, under the class lock, on first use.
     */
    public DbHelper getDiskCache() {
        if (diskCache == null) {
            synchronized (DownloadConfig.class) {
                if (diskCache == null) {
                    diskCache = new NoOpsDbHelper();
                }
            }
        }
        return diskCache;
    }

    public HttpClient getStore() {
        if (store == null) {
            synchronized (DownloadConfig.class) {
                if (store == null) {
                    store = new DefaultHttpClient();
                }
            }
        }

        // The cached store is only checked for null. Each call returns a clone of it, so connection
        // state is never shared between downloads.
        Objects.requireNonNull(store);

        // Each caller gets its own client instance
        return store.clone();
    }
}
