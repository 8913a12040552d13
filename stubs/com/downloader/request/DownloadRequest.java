// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served here): one download: its source and
// target, progress, status, the future running it, and the listener its outcome is delivered to.
package com.downloader.request;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.Status;
import com.downloader.core.Core;

import java.util.concurrent.Future;

public class DownloadRequest {
    private String url;
    private final String dirPath;
    private final String fileName;
    private int sequenceNumber;
    private int downloadId;
    private long downloadedBytes;
    private long totalBytes;
    private int readTimeout = 20000;
    private int connectTimeout = 20000;
    private String userAgent;
    private volatile Status status = Status.UNKNOWN;
    private Future future;
    private OnDownloadListener onDownloadListener;

    public DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getDirPath() {
        return dirPath;
    }

    public String getFileName() {
        return fileName;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Future getFuture() {
        return future;
    }

    public void setFuture(Future future) {
        this.future = future;
    }

    public OnDownloadListener getOnDownloadListener() {
        return onDownloadListener;
    }

    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
    }

    /** The transfer has begun; the stand-in has no start listener to tell. */
    public void deliverStartEvent() {
    }

    /** Reports success on the calling thread (callers post it to the main-thread executor). */
    public void deliverSuccess() {
        if (onDownloadListener != null) onDownloadListener.onDownloadComplete();
    }

    /** A pause keeps the partial file; the stand-in has no pause listener to tell. */
    public void deliverPauseEvent() {
    }

    /** A cancelled request reports nothing to its listener and drops it. */
    public void deliverCancelEvent() {
        onDownloadListener = null;
    }

    /** Marks the request failed and reports the error on the main thread unless it was cancelled. */
    public void deliverError(final Error error) {
        if (status == Status.CANCELLED) return;
        status = Status.FAILED;
        Core.getInstance().getExecutorSupplier().forMainThreadTasks().execute(() -> {
            if (onDownloadListener != null) onDownloadListener.onError(error);
        });
    }
}
