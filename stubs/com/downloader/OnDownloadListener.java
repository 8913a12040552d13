// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served here): the completion callback of a
// download request.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
