/*
 * Holds the per-run state of one download and the helper steps DownloadRunnable calls. These steps
 * reconnect from scratch when a resume is invalid, read an error body, and flush the output file.
 * They also save, load, update and remove the resume record through the DbHelper from
 * DownloadConfig. The fields are public and filled in by the runnable as the run advances, so
 * deleteFile needs path set, and flushAndSync records progress only once resumable is set.
 */
package app.download;

import com.downloader.database.DbHelper;
import com.downloader.database.DownloadModel;
import com.downloader.httpclient.HttpClient;
import com.downloader.internal.stream.FileDownloadRandomAccessFile;
import com.downloader.request.DownloadRequest;
import com.downloader.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DownloadSession {

    public final DownloadRequest task;
    public InputStream stream;
    public FileDownloadRandomAccessFile output;
    public HttpClient fetcher;

    public String path;
    public int responseCode;
    public long contentLength;
    public String etag;
    public boolean resumable;

    /**
     * Downloaded-byte count and time in milliseconds at the last throttled sync; both start at 0.
     */
    public long lastPosition;
    public long lastTime;

    public DownloadSession(DownloadRequest task) {
        this.task = task;
    }

    /**
     * Treats the saved state as unusable when the server answers 416 or its ETag differs from the
     * stored one; a missing ETag on either side is not a mismatch. It then drops the record and
     * the temp file, zeroes both counters and opens a new redirected connection, returning true so
     * the caller discards its metadata.
     */
    public final boolean prepareResume(DownloadModel downloadMetadata) throws IOException, IllegalAccessException {
        boolean recoverableError = responseCode == 416;
        if(!recoverableError) {
            recoverableError = (etag != null && downloadMetadata != null && downloadMetadata.getETag() != null
                    && !downloadMetadata.getETag().equals(etag));
        }

        if(!recoverableError) return false;

        if(downloadMetadata != null) {
            removeMetadata();
        }
        deleteFile();

        task.setDownloadedBytes(0); task.setTotalBytes(0);
        if (fetcher != null) {
            fetcher.close();
        }
        fetcher = DownloadConfig.INSTANCE.getStore();
        fetcher.connect(task);
        fetcher = Utils.getRedirectedConnectionIfAny(fetcher, task);
        responseCode = fetcher.getResponseCode();
        return true;
    }

    /**
     * Each close is guarded on its own so a failure in one still lets the others run; the output
     * is flushed and synced before closing, which also records progress for resumable downloads.
     */
    public final void closeStreams(FileDownloadRandomAccessFile output) {
        HttpClient close = fetcher;
        InputStream stream = this.stream;
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (close != null) {
            try {
                close.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (output != null) {
            try {
                try {
                    flushAndSync(output);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } finally {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Joins lines without separators, so a body of "a" and then "b" on two lines becomes "ab"; a
     * null stream gives an empty string.
     */
    public final String readStream(InputStream stream) {
        StringBuilder sb = new StringBuilder();
        if (stream != null) {
            BufferedReader in = null;
            try {
                in = new BufferedReader(new InputStreamReader(stream));
                String line;
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
            } catch (IOException e) {
                // keep what was read so far
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (NullPointerException | IOException e) {
                        // closing failures are ignored
                    }
                }
            }
        }
        return sb.toString();
    }

    public final void saveMetadata() {
        DownloadModel metadata = new DownloadModel();
        metadata.setId(task.getDownloadId());
        metadata.setUrl(task.getUrl());
        metadata.setETag(etag);
        metadata.setDirPath(task.getDirPath());
        metadata.setFileName(task.getFileName());
        metadata.setDownloadedBytes(task.getDownloadedBytes());
        // Stores the session's length, which is -1 when the Content-Length header was missing or
        // malformed.
        metadata.setTotalBytes(contentLength);
        metadata.setLastModifiedAt(System.currentTimeMillis());

        DbHelper diskCache = DownloadConfig.INSTANCE.getDiskCache();
        diskCache.insert(metadata);
    }

    public final void deleteFile() {
        File file = new File(path);
        if (file.exists()) file.delete();
    }

    public final DownloadModel loadMetadata() {
        DbHelper diskCache = DownloadConfig.INSTANCE.getDiskCache();
        return diskCache.find(task.getDownloadId());
    }

    public final void removeMetadata() {
        DbHelper diskCache = DownloadConfig.INSTANCE.getDiskCache();
        diskCache.remove(task.getDownloadId());
    }

    public final void flushAndSync(FileDownloadRandomAccessFile output) {
        boolean success = false;
        try {
            output.flushAndSync();
            success = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The database offset is updated only after a successful sync, and only for resumable
        // downloads.
        if (success && resumable) {
            DbHelper diskCache = DownloadConfig.INSTANCE.getDiskCache();
            diskCache.updateProgress(task.getDownloadId(), task.getDownloadedBytes(), System.currentTimeMillis());
        }
    }

    public final void flushProgress(FileDownloadRandomAccessFile output) {
        long currentPosition = task.getDownloadedBytes();
        long currentTime = System.currentTimeMillis();
        long position = currentPosition - lastPosition, time = currentTime - lastTime;
        // Both limits must be passed: 70000 new bytes after 2500 ms trigger a sync, while 70000
        // bytes after 1500 ms, or 40000 bytes after 5000 ms, do not.
        if (position > 65536 && time > 2000) {
            flushAndSync(output);
            lastPosition = currentPosition;
            lastTime = currentTime;
        }
    }
}
