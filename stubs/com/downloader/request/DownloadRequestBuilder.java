// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served here): what a request downloads
// (url) and where it is saved (directory and file name).
package com.downloader.request;

public class DownloadRequestBuilder {
    final String url;
    final String dirPath;
    final String fileName;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
