// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served here): where resumable-download
// records are stored.
package com.downloader.database;

public interface DbHelper {
    DownloadModel find(int id);

    void insert(DownloadModel model);

    void updateProgress(int id, long downloadedBytes, long lastModifiedAt);

    void remove(int id);
}
