package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding rooted at a FrameLayout, with a second FrameLayout for cropping and an ImageView.
 */
public final class FrameImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final FrameLayout cropLayout;

    @NonNull
    public final ImageView imageView;

    /**
     * rootFrame and cropLayout are both FrameLayout, so only their position tells them apart.
     */
    public FrameImageBinding(@NonNull FrameLayout rootFrame,
                             @NonNull FrameLayout cropLayout,
                             @NonNull ImageView imageView) {
        this.rootFrame = rootFrame;
        this.cropLayout = cropLayout;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootFrame;
    }
}
