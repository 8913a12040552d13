// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served here): the default record store, used
// when the download database is disabled: nothing is kept, so downloads restart from the beginning.
package com.downloader.database;

public class NoOpsDbHelper implements DbHelper {
    @Override
    public DownloadModel find(int id) {
        return null;
    }

    @Override
    public void insert(DownloadModel model) {
    }

    @Override
    public void updateProgress(int id, long downloadedBytes, long lastModifiedAt) {
    }

    @Override
    public void remove(int id) {
    }
}
