package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding holding two ImageViews. The root is typed View, so any view class can serve as the root.
 */
public final class ImagePairBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    /**
     * firstImage and secondImage share a class and are told apart only by position.
     */
    public ImagePairBinding(@NonNull View rootView,
                            @NonNull ImageView firstImage,
                            @NonNull ImageView secondImage) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
