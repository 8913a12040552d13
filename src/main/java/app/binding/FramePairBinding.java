/*
 * Holds a root FrameLayout and an inner content frame; the leading image passed as the second
 * argument is not kept, and getRoot returns the root frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FramePairBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final FrameLayout contentFrame;

    public FramePairBinding(@NonNull FrameLayout rootFrame,
                            @NonNull ImageView leadingImage,
                            @NonNull FrameLayout contentFrame) {
        this.rootFrame = rootFrame;
        this.contentFrame = contentFrame;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootFrame;
    }
}
