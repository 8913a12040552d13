// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served here): buffered, seekable output to
// the temp file, synced to disk on demand so the saved progress never runs ahead of the data.
package com.downloader.internal.stream;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileDownloadRandomAccessFile {
    private final BufferedOutputStream out;
    private final FileDescriptor fd;
    private final RandomAccessFile randomAccess;

    private FileDownloadRandomAccessFile(File file) throws IOException {
        randomAccess = new RandomAccessFile(file, "rw");
        fd = randomAccess.getFD();
        out = new BufferedOutputStream(new FileOutputStream(randomAccess.getFD()));
    }

    public static FileDownloadRandomAccessFile create(File file) throws IOException {
        return new FileDownloadRandomAccessFile(file);
    }

    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    public void flushAndSync() throws IOException {
        out.flush();
        fd.sync();
    }

    public void close() throws IOException {
        out.close();
        randomAccess.close();
    }

    public void seek(long offset) throws IOException {
        randomAccess.seek(offset);
    }
}
