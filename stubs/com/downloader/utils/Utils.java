// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served here): file paths, renaming the
// finished temp file, following redirects, and cleaning up after a cancel.
package com.downloader.utils;

import com.downloader.core.Core;
import com.downloader.httpclient.HttpClient;
import com.downloader.request.DownloadRequest;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;

public final class Utils {
    private static final int MAX_REDIRECTION = 10;

    private Utils() {
    }

    public static String getPath(String dirPath, String fileName) {
        return dirPath + File.separator + fileName;
    }

    public static String getTempPath(String dirPath, String fileName) {
        return getPath(dirPath, fileName) + ".temp";
    }

    public static void renameFileName(String oldPath, String newPath) throws IOException {
        final File oldFile = new File(oldPath);
        final File newFile = new File(newPath);
        if (newFile.exists() && !newFile.delete()) {
            throw new IOException("Deletion Failed");
        }
        if (!oldFile.renameTo(newFile)) {
            throw new IOException("Rename Failed");
        }
    }

    /** Deletes the file at path off the calling thread; the stand-in keeps no database entries. */
    public static void deleteTempFileAndDatabaseEntryInBackground(final String path, final int downloadId) {
        // Unlike PRDownloader, which also removes the database record for downloadId, this stub
        // ignores downloadId and only deletes the file.
        Core.getInstance().getExecutorSupplier().forBackgroundTasks().execute(() -> {
            File file = new File(path);
            if (file.exists()) file.delete();
        });
    }

    /** Follows up to MAX_REDIRECTION 3xx replies, reconnecting with a fresh client each time. */
    public static HttpClient getRedirectedConnectionIfAny(HttpClient httpClient, DownloadRequest request)
            throws IOException, IllegalAccessException {
        int redirectTimes = 0;
        int code = httpClient.getResponseCode();
        String location = httpClient.getResponseHeader("Location");
        while (isRedirection(code)) {
            if (location == null) {
                throw new IllegalAccessException("Location is null");
            }
            httpClient.close();
            request.setUrl(location);
            httpClient = httpClient.clone();
            httpClient.connect(request);
            code = httpClient.getResponseCode();
            location = httpClient.getResponseHeader("Location");
            redirectTimes++;
            if (redirectTimes >= MAX_REDIRECTION) {
                throw new IllegalAccessException("Max redirection done");
            }
        }
        return httpClient;
    }

    private static boolean isRedirection(int code) {
        return code == HttpURLConnection.HTTP_MOVED_PERM || code == HttpURLConnection.HTTP_MOVED_TEMP
                || code == HttpURLConnection.HTTP_SEE_OTHER || code == HttpURLConnection.HTTP_MULT_CHOICE
                || code == 307 || code == 308;
    }
}
