package app.download;

import app.downloaddb.DownloadModel;
import app.downloaderror.DownloadError;
import app.downloadutil.DownloadUtils;
import app.executor.DefaultExecutors;
import app.executor.ExecutorProvider;
import app.httpclient.DefaultHttpClient;
import app.request.CompletionTask;
import app.request.DownloadRequest;
import app.request.PauseTask;
import app.shared.BufferedFileOutput;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URLConnection;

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
        initialRetry = request.retryCount;
    }

    @Override
    public void run() {
        boolean successful = false;
        boolean retryable = false;
        boolean cancelled = false;
        DownloadError result = null;

        // Status values: 2 running, 3 paused, 4 completed, 5 cancelled
        request.status = 2;
        // The session holds the connection, streams and temp path, and closeStreams releases them
        // in the finally block.
        DownloadSession session = new DownloadSession(request);
        try {
            session.path = DownloadUtils.getTempPath(request.dirPath, request.fileName);
            File file = new File(session.path);
            DownloadModel downloadMetadata = session.loadMetadata();
            // A saved record is trusted only while its temp file still exists; otherwise the
            // record is dropped and the download restarts from byte 0.
            if (downloadMetadata != null) {
                if (file.exists()) {
                    request.totalBytes = downloadMetadata.totalBytes;
                    request.downloadedBytes = downloadMetadata.downloadedBytes;
                } else {
                    session.removeMetadata();
                    request.downloadedBytes = 0L;
                    request.totalBytes = 0L;
                    downloadMetadata = null;
                }
            }
            session.fetcher = DownloadConfig.INSTANCE.getStore();
            ((DefaultHttpClient) session.fetcher).connect(request);
            // Status is checked again between each blocking step, because another thread may
            // cancel (5) or pause (3) the request.
            if (request.status == 5) {
                cancelled = true;
            } else if (request.status == 3) {
                retryable = true;
            } else {
                session.fetcher = DownloadUtils.followRedirects(session.fetcher, request);
                session.responseCode = ((DefaultHttpClient) session.fetcher).getResponseCode();
                session.etag = ((DefaultHttpClient) session.fetcher).connection.getHeaderField("ETag");
                // On a 416 reply or an ETag mismatch, prepareResume wipes the partial data and
                // reconnects, so the old record must not be reused.
                if (session.prepareResume(downloadMetadata)) {
                    downloadMetadata = null;
                }

                int responseCode = session.responseCode;
                // A non-2xx reply becomes an error carrying the error body and the response
                // headers.
                if (!(responseCode >= 200 && responseCode < 300)) {
                    result = new DownloadError();
                    URLConnection connection = ((DefaultHttpClient) session.fetcher).connection;
                    result.responseBody = session.readStream(connection instanceof HttpURLConnection
                            ? ((HttpURLConnection) connection).getErrorStream() : null);
                    result.headerFields = ((DefaultHttpClient) session.fetcher).connection.getHeaderFields();
                } else {
                    // Only a 206 reply continues a partial file. Any other success means the
                    // server is sending the whole body, so the old partial file is deleted first.
                    session.resumable = (responseCode == 206);
                    session.contentLength = request.totalBytes;
                    if (!session.resumable) session.deleteFile();
                    // A length still 0 is taken from Content-Length; a missing or bad header
                    // leaves it at -1.
                    if (session.contentLength == 0L) {
                        String response = ((DefaultHttpClient) session.fetcher).connection
                                .getHeaderField("Content-Length");
                        long length = -1L;
                        try {
                            length = Long.parseLong(response);
                        } catch (NumberFormatException e) {
                            // a missing or malformed header leaves the length unknown
                        }
                        session.contentLength = length;
                        request.totalBytes = length;
                    }

                    // A record is written only for a resumable download that had no usable record,
                    // which keeps the first ETag and length.
                    if (session.resumable && downloadMetadata == null) {
                        session.saveMetadata();
                    }

                    if (request.status == 5) {
                        cancelled = true;
                    } else if (request.status == 3) {
                        retryable = true;
                    } else {
                        request.deliverStart();
                        session.stream = ((DefaultHttpClient) session.fetcher).connection.getInputStream();

                        byte[] buffer = new byte[4096];
                        // Missing parent directories are created before the temp file.
                        if (!file.exists()) {
                            if (file.getParentFile() == null || file.getParentFile().exists()) {
                                file.createNewFile();
                            } else if (file.getParentFile().mkdirs()) file.createNewFile();
                        }

                        BufferedFileOutput output = session.output = new BufferedFileOutput(file);
                        // Writing resumes at the byte count already saved, so a resumed download
                        // appends instead of overwriting.
                        if (session.resumable) {
                            long downloaded = request.downloadedBytes;
                            if (downloaded != 0L) {
                                ((RandomAccessFile) output.randomAccessFile).seek(downloaded);
                            }
                        }

                        if (request.status == 5) {
                            cancelled = true;
                        } else if (request.status == 3) {
                            retryable = true;
                        } else {
                            // Reads 4096-byte blocks until end of stream; progress is counted
                            // after each write.
                            while (true) {
                                int count = session.stream.read(buffer, 0, 4096);
                                if (count == -1) {
                                    // The temp file is renamed to the final path only after the
                                    // whole body has been read.
                                    String finalPath = DownloadUtils.getPath(request.dirPath, request.fileName);
                                    DownloadUtils.renameFile(session.path, finalPath);
                                    if (session.resumable) {
                                        session.removeMetadata();
                                    }
                                    successful = true;
                                    break;
                                }
                                ((BufferedOutputStream) session.output.bufferedOutput).write(buffer, 0, count);
                                request.downloadedBytes += (long) count;
                                session.flushProgress(session.output);
                                if (request.status == 5) {
                                    cancelled = true;
                                    break;
                                }
                                // A pause flushes and syncs first, so the saved offset matches the
                                // bytes on disk when the download resumes.
                                if (request.status == 3) {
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
            // On failure a partial file is kept only if the download can resume.
            if (!session.resumable) {
                session.deleteFile();
            }
            result = new DownloadError();
            result.exception = e;
        } finally {
            session.closeStreams(session.output);
        }

        // Dispatch the outcome
        if (successful) {
            // A cancel that arrives after the last read still wins: completion is neither marked
            // nor delivered.
            if (request.status != 5) {
                request.status = 4;
                DefaultExecutors delivery = (DefaultExecutors) ExecutorProvider.getInstance().executors;
                delivery.callbackExecutor.execute(new CompletionTask(request));
            }
        } else if (retryable) {
            // A paused request reports a pause instead of an error, unless it has since been
            // cancelled.
            if (request.status != 5) {
                DefaultExecutors delivery = (DefaultExecutors) ExecutorProvider.getInstance().executors;
                delivery.callbackExecutor.execute(new PauseTask(request));
            }
        } else if (result != null) {
            // Errors are delivered even if the request was cancelled after the error was recorded.
            request.deliverError(result);
        } else if (!cancelled) {
            // With no result, no success and no pause, a generic error is sent; a cancelled
            // request reports nothing.
            request.deliverError(new DownloadError());
        }
    }
}
