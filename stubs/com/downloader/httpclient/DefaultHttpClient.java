// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served here): an HttpURLConnection that asks
// for the bytes from the request's downloaded count onward (Range), so partial files resume.
package com.downloader.httpclient;

import com.downloader.request.DownloadRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DefaultHttpClient implements HttpClient {
    private URLConnection connection;

    @Override
    public HttpClient clone() {
        return new DefaultHttpClient();
    }

    /**
     * PRDownloader's client also adds the request's custom headers before connecting. This stub
     * sends only Range, an optional User-Agent and the two timeouts, since its DownloadRequest
     * holds no headers.
     */
    @Override
    public void connect(DownloadRequest request) throws IOException {
        connection = new URL(request.getUrl()).openConnection();
        connection.addRequestProperty("Range", String.format(Locale.ENGLISH, "bytes=%d-", request.getDownloadedBytes()));
        if (request.getUserAgent() != null) connection.addRequestProperty("User-Agent", request.getUserAgent());
        connection.setConnectTimeout(request.getConnectTimeout());
        connection.setReadTimeout(request.getReadTimeout());
        connection.connect();
    }

    @Override
    public int getResponseCode() throws IOException {
        return connection instanceof HttpURLConnection ? ((HttpURLConnection) connection).getResponseCode() : 0;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public String getResponseHeader(String name) {
        return connection.getHeaderField(name);
    }

    @Override
    public void close() {
        if (connection instanceof HttpURLConnection) ((HttpURLConnection) connection).disconnect();
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return connection.getHeaderFields();
    }

    @Override
    public InputStream getErrorStream() throws IOException {
        return connection instanceof HttpURLConnection ? ((HttpURLConnection) connection).getErrorStream() : null;
    }
}
