/*
 * Success listener that either passes a Context and a list, with the result, to n4_2.b, or
 * completes a Glide storage fetch. Kind 0 expects a Void result. Kind 1 expects a
 * DownloadTask.Snapshot and takes the downloaded output from it.
 */
package app.dispatch2;

import android.content.Context;

import app.async.SuccessListener;
import app.download.DownloadTask;
import app.imageloading.StorageModelLoader;

import bo.app.n4_2;

import com.bumptech.glide.load.data.d_2;

import java.util.List;

public final class SuccessCallback implements SuccessListener {
    public final int kind;
    public final Object owner;
    public final Object callback;

    public SuccessCallback(Context context, List extras) {
        this.kind = 0;
        this.owner = context;
        this.callback = extras;
    }

    public SuccessCallback(StorageModelLoader.StorageFetcher owner, d_2.a_2 callback) {
        this.kind = 1;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object any) {
        switch (kind) {
            case 0: {
                // Only null passes the cast to Void, so a non-null result makes kind 0 throw
                // ClassCastException.
                n4_2.b(((Context)owner), ((List)callback), (Void)any);
                break;
            }
            case 1: {
                StorageModelLoader.StorageFetcher owner = ((StorageModelLoader.StorageFetcher)this.owner);
                d_2.a_2 callback = ((d_2.a_2)this.callback);
                // A result of any other class than DownloadTask.Snapshot throws ClassCastException
                // before the fetcher or callback is touched.
                DownloadTask.Snapshot result = ((DownloadTask.Snapshot)any);
                // keep the downloaded data on the fetcher and hand it to the callback
                callback.c(owner.data = result.this$0.output);
                break;
            }
        }
    }
}
