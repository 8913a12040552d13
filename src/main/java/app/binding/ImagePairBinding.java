/*
 * Builds a two-layer image stack in code rather than from a layout file. inflate creates both
 * ImageViews, adds them to the given parent, and wraps the parent and both layers in a binding
 * whose root is that parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImagePairBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView layer0View;

    @NonNull
    public final ImageView layer1View;

    /**
     * layer0View and layer1View share a class and are told apart only by position.
     */
    public ImagePairBinding(@NonNull View rootView,
                            @NonNull ImageView layer0View,
                            @NonNull ImageView layer1View) {
        this.rootView = rootView;
        this.layer0View = layer0View;
        this.layer1View = layer1View;
    }

    /** Adds layer 0 (wrapping its image) under layer 1 (filling the parent) to the parent. */
    @NonNull
    public static ImagePairBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ImageView layer0 = new ImageView(parent.getContext());
        ImageView layer1 = new ImageView(parent.getContext());
        parent.addView(layer0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        parent.addView(layer1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The parent becomes rootView, so getRoot returns the caller's own container rather than a
        // newly created view. Calling inflate twice on one parent adds four layers to it.
        return new ImagePairBinding(parent, layer0, layer1);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
