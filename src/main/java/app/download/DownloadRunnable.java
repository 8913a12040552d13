/*
 * Executes one download request on the calling thread. It marks the request running, restores
 * saved progress if the partial temp file still exists, and connects, following redirects. It
 * restarts from zero when the server rejects the range or the ETag changed, then streams the body
 * into the temp file and renames it to the final path. A DownloadSession carries the connection,
 * streams and resume metadata shared by these steps. Pause and cancel are found by polling the
 * request status between steps and after every chunk, and three flags plus an Error pick the
 * single outcome reported at the end.
 */
package app.download;

import com.downloader.Error;
import com.downloader.Status;
import com.downloader.core.Core;
import com.downloader.core.ExecutorSupplier;
import com.downloader.database.DownloadModel;
import com.downloader.internal.stream.FileDownloadRandomAccessFile;
import com.downloader.request.DownloadRequest;
import com.downloader.utils.Utils;

import java.io.File;
import java.io.IOException;

/**
 * Runs a single download request and reports its outcome.
 */
public class DownloadRunnable implements Runnable {
    public final DownloadRequest request;

    public final int priority;

    public final int initialRetry;

    public DownloadRunnable(DownloadRequest request) {
        this.request = request;
        priority = 2;
        initialRetry = request.getSequenceNumber();
    }

    @Override
    public void run() {
        boolean successful = false;
        boolean retryable = false;
        boolean cancelled = false;
        // Set only on a non-2xx response or a caught exception; it stays null for success, pause
        // and cancel.
        Error result = null;

        // Status values: 2 running, 3 paused, 4 completed, 5 cancelled
        request.setStatus(Status.RUNNING);
        DownloadSession session = new DownloadSession(request);
        try {
            // Bytes go to a temporary path and are renamed to the final name only once the body
            // has been fully read.
            session.path = Utils.getTempPath(request.getDirPath(), request.getFileName());
            File file = new File(session.path);
            DownloadModel downloadMetadata = session.loadMetadata();
            // Saved progress is trusted only while the partial file is still on disk; otherwise
            // the stale record is dropped and both counters are reset, so the download starts from
            // byte 0.
            if (downloadMetadata != null) {
                if (file.exists()) {
                    request.setTotalBytes(downloadMetadata.getTotalBytes());
                    request.setDownloadedBytes(downloadMetadata.getDownloadedBytes());
                } else {
                    session.removeMetadata();
                    request.setDownloadedBytes(0L);
                    request.setTotalBytes(0L);
                    downloadMetadata = null;
                }
            }
            // getStore hands back a fresh clone on each call, so this run has its own client.
            session.fetcher = DownloadConfig.INSTANCE.getStore();
            session.fetcher.connect(request);
            // The status is rechecked after connecting because the request may have been paused or
            // cancelled meanwhile.
            if (request.getStatus() == Status.CANCELLED) {
                cancelled = true;
            } else if (request.getStatus() == Status.PAUSED) {
                retryable = true;
            } else {
                session.fetcher = Utils.getRedirectedConnectionIfAny(session.fetcher, request);
                session.responseCode = session.fetcher.getResponseCode();
                session.etag = session.fetcher.getResponseHeader("ETag");
                // prepareResume returns true after discarding the old file and record and
                // reconnecting; clearing downloadMetadata then lets a fresh record be saved below.
                if (session.prepareResume(downloadMetadata)) {
                    downloadMetadata = null;
                }

                int responseCode = session.responseCode;
                // Any status outside 200–299, such as 404, yields an Error carrying the server's
                // error body and response headers.
                if (!(responseCode >= 200 && responseCode < 300)) {
                    result = new Error();
                    result.setServerErrorMessage(session.readStream(session.fetcher.getErrorStream()));
                    result.setHeaderFields(session.fetcher.getHeaderFields());
                } else {
                    // Only 206 Partial Content means the range was honoured; any other 2xx sends
                    // the body from byte 0, so the old partial file is deleted first.
                    session.resumable = (responseCode == 206);
                    session.contentLength = request.getTotalBytes();
                    if (!session.resumable) session.deleteFile();
                    // A zero total means no size is known yet, so the Content-Length header is
                    // parsed: "1048576" gives 1048576, while a missing or malformed value leaves
                    // -1.
                    if (session.contentLength == 0L) {
                        String response = session.fetcher
                                .getResponseHeader("Content-Length");
                        long length = -1L;
                        try {
                            length = Long.parseLong(response);
                        } catch (NumberFormatException e) {
                            // a missing or malformed header leaves the length unknown
                        }
                        session.contentLength = length;
                        request.setTotalBytes(length);
                    }

                    // A record is written only for resumable responses and only when no valid
                    // record was loaded earlier.
                    if (session.resumable && downloadMetadata == null) {
                        session.saveMetadata();
                    }

                    if (request.getStatus() == Status.CANCELLED) {
                        cancelled = true;
                    } else if (request.getStatus() == Status.PAUSED) {
                        retryable = true;
                    } else {
                        request.deliverStartEvent();
                        session.stream = session.fetcher.getInputStream();

                        byte[] buffer = new byte[4096];
                        // Creates missing parent directories before the file; if mkdirs fails,
                        // createNewFile is skipped.
                        if (!file.exists()) {
                            if (file.getParentFile() == null || file.getParentFile().exists()) {
                                file.createNewFile();
                            } else if (file.getParentFile().mkdirs()) file.createNewFile();
                        }

                        FileDownloadRandomAccessFile output = session.output = FileDownloadRandomAccessFile.create(file);
                        // For a 206 response, writing continues at the saved offset; after 300000
                        // saved bytes, for example, the file pointer moves to 300000 so the new
                        // range is appended.
                        if (session.resumable) {
                            long downloaded = request.getDownloadedBytes();
                            if (downloaded != 0L) {
                                output.seek(downloaded);
                            }
                        }

                        if (request.getStatus() == Status.CANCELLED) {
                            cancelled = true;
                        } else if (request.getStatus() == Status.PAUSED) {
                            retryable = true;
                        } else {
                            while (true) {
                                // A read of -1 marks the end of the body: the temp file is renamed
                                // to the final path, and the resume record is removed since it is
                                // no longer needed.
                                int count = session.stream.read(buffer, 0, 4096);
                                if (count == -1) {
                                    String finalPath = Utils.getPath(request.getDirPath(), request.getFileName());
                                    Utils.renameFileName(session.path, finalPath);
                                    if (session.resumable) {
                                        session.removeMetadata();
                                    }
                                    successful = true;
                                    break;
                                }
                                session.output.write(buffer, 0, count);
                                request.setDownloadedBytes(request.getDownloadedBytes() + (long) count);
                                // Progress is synced and recorded only when both throttle limits
                                // in flushProgress are passed.
                                session.flushProgress(session.output);
                                if (request.getStatus() == Status.CANCELLED) {
                                    cancelled = true;
                                    break;
                                }
                                if (request.getStatus() == Status.PAUSED) {
                                    // On pause the written bytes are synced and, for resumable
                                    // downloads, the offset is recorded, so a later run resumes
                                    // from there.
                                    session.flushAndSync(session.output);
                                    retryable = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException | IllegalAccessException e) {
            // A non-resumable partial file cannot be continued, so it is deleted; a resumable one
            // is kept for the next attempt.
            if (!session.resumable) {
                session.deleteFile();
            }
            result = new Error();
            result.setConnectionException(e);
        } finally {
            // Runs on every path, closing the input and connection, then flushing and closing the
            // output.
            session.closeStreams(session.output);
        }

        // Dispatch the outcome
        if (successful) {
            // Success and pause callbacks are posted to the main-thread executor and are skipped
            // if a cancel arrived after the loop ended.
            if (request.getStatus() != Status.CANCELLED) {
                request.setStatus(Status.COMPLETED);
                ExecutorSupplier delivery = Core.getInstance().getExecutorSupplier();
                delivery.forMainThreadTasks().execute(request::deliverSuccess);
            }
        } else if (retryable) {
            if (request.getStatus() != Status.CANCELLED) {
                ExecutorSupplier delivery = Core.getInstance().getExecutorSupplier();
                delivery.forMainThreadTasks().execute(request::deliverPauseEvent);
            }
        } else if (result != null) {
            // Errors are delivered directly on this thread, not posted.
            request.deliverError(result);
        } else if (!cancelled) {
            request.deliverError(new Error());
        }
    }
}
