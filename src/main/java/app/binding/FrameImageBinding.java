/*
 * Binds a shimmer layout. inflate builds it from view_shimmer, and bind looks up its two inner
 * views by id. The constructor then stores each view twice, once under general names and once
 * under the names the shimmer code reads. getRoot returns the outer frame.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final FrameLayout cropLayout;

    @NonNull
    public final ImageView imageView;

    // The names ShimmerView reads: the shimmer image, the frame that holds the added children and
    // the frame whose height sets the shimmer distance.
    @NonNull
    public final ImageView shimmerImageView;

    @NonNull
    public final FrameLayout innerFrame;

    @NonNull
    public final FrameLayout container;

    public FrameImageBinding(@NonNull FrameLayout rootFrame,
                             @NonNull FrameLayout cropLayout,
                             @NonNull ImageView imageView) {
        this.rootFrame = rootFrame;
        this.cropLayout = cropLayout;
        this.imageView = imageView;
        // These alias fields refer to the same objects as imageView, cropLayout and rootFrame, so
        // a change made through one is visible through its alias.
        this.shimmerImageView = imageView;
        this.innerFrame = cropLayout;
        this.container = rootFrame;
    }

    @NonNull
    public static FrameImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater use a given parent for layout params without adding the
        // view. The view is added by hand afterwards, and only when requested.
        View root = inflater.inflate(com.pridevex.android.R.layout.view_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameImageBinding bind(@NonNull View root) {
        // The root must be a FrameLayout. The view with id innerFrame becomes cropLayout, and the
        // one with id shimmerImageView becomes imageView.
        return new FrameImageBinding((FrameLayout) root,
                root.findViewById(com.pridevex.android.R.id.innerFrame),
                root.findViewById(com.pridevex.android.R.id.shimmerImageView));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootFrame;
    }
}
