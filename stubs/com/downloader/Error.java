// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served here): why a download failed: the
// server's error body and headers, or the exception that broke the connection.
package com.downloader;

import java.util.List;
import java.util.Map;

public class Error {
    private String serverErrorMessage;
    private Map<String, List<String>> headerFields;
    private Exception connectionException;

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }

    public void setServerErrorMessage(String serverErrorMessage) {
        this.serverErrorMessage = serverErrorMessage;
    }

    public void setHeaderFields(Map<String, List<String>> headerFields) {
        this.headerFields = headerFields;
    }

    public Exception getConnectionException() {
        return connectionException;
    }

    public void setConnectionException(Exception connectionException) {
        this.connectionException = connectionException;
    }
}
