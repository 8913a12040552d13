/*
 * Callable that produces a value for one of three owners. Kind 0 returns t3_2.a of a t3_2, kind 1
 * returns DeferredValue.compute, and kind 2 loads a JsonFileStore's file from app-private storage
 * and parses it into StoredContent. The constructor overload fixes the kind, so the owner cast in
 * call matches its branch.
 */
package app.dispatch2;

import app.deferred.DeferredValue;
import app.filestore.JsonFileStore;
import app.filestore.StoredContent;

import bo.app.t3_2;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class FileLoadTask implements Callable {
    public final int kind;
    public final Object owner;

    public FileLoadTask(DeferredValue owner) {
        this.kind = 1;
        this.owner = owner;
    }

    public FileLoadTask(t3_2 owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public FileLoadTask(JsonFileStore owner) {
        this.kind = 2;
        this.owner = owner;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 0: {
                return t3_2.a((t3_2)owner);
            }
            case 1: {
                return ((DeferredValue)owner).compute();
            }
            case 2: {
                final JsonFileStore source = (JsonFileStore)owner;
                // Holding the store's monitor keeps this read from overlapping other code
                // synchronized on the same store object.
                synchronized (source) {
                    FileInputStream inputStream = null;

                    Object content;
                    try {
                        inputStream = source.context.openFileInput(source.fileName);
                        // The buffer is sized from available() and filled by a single read, then
                        // decoded as UTF-8. An IOException other than FileNotFoundException,
                        // including one thrown by close, propagates out of call.
                        byte[] array = new byte[inputStream.available()];
                        inputStream.read(array, 0, array.length);
                        JSONObject jsonObject = new JSONObject(new String(array, "UTF-8"));

                        content = StoredContent.fromJson(jsonObject);
                    } catch (JSONException | FileNotFoundException e) {
                        // a missing or unreadable file yields no content
                        return null;
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }

                    return content;
                }
            }
        }
        // Reached only for a kind other than 0, 1 or 2, which no constructor sets.
        return null;
    }
}
