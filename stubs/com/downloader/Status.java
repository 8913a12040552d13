// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served here): the lifecycle states of a
// download request.
package com.downloader;

public enum Status {
    QUEUED,
    RUNNING,
    PAUSED,
    COMPLETED,
    CANCELLED,
    FAILED,
    UNKNOWN
}
