// Stands in for the Firebase SDK (firebase-storage: StorageReference), which no registry here serves.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** A path of an object in the storage bucket. */
public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /**
     * An empty argument keeps this path here, where the SDK rejects an empty child name.
     */
    public StorageReference child(String pathString) {
        StringBuilder out = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) continue;
            if (out.length() > 0) out.append('/');
            out.append(segment);
        }
        return new StorageReference(storage, out.toString());
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    /**
     * The write finishes before this returns, so the task is already complete; the SDK uploads in
     * the background.
     */
    public UploadTask putBytes(byte[] bytes) {
        try (OutputStream out = new FileOutputStream(file())) {
            out.write(bytes);
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot(this, bytes.length)));
        } catch (Exception e) {
            return new UploadTask(Tasks.forException(new StorageException(e)));
        }
    }

    public UploadTask putFile(Uri uri) {
        // Only file URIs work here, since the path is opened as a local file.
        try (InputStream in = new java.io.FileInputStream(uri.getPath()); OutputStream out = new FileOutputStream(file())) {
            byte[] buffer = new byte[8192];
            long total = 0;
            for (int n; (n = in.read(buffer)) > 0; total += n) out.write(buffer, 0, n);
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot(this, total)));
        } catch (Exception e) {
            return new UploadTask(Tasks.forException(new StorageException(e)));
        }
    }

    /** The URI of the stored object; fails with "Object does not exist" before an upload. */
    public Task<Uri> getDownloadUrl() {
        File file = new File(storage.directory, path);
        if (!file.isFile()) {
            return Tasks.forException(new StorageException(new FileNotFoundException("Object does not exist at location.")));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }

    private File file() {
        File file = new File(storage.directory, path);
        file.getParentFile().mkdirs();
        return file;
    }

    @Override
    public String toString() {
        // The bucket name is fixed, unlike the SDK's, which names the app's bucket.
        return "gs://bucket/" + path;
    }
}
