/*
 * Holds a title layout's root ConstraintLayout and title text view; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleTextView;

    /**
     * Only the first two of seven arguments are stored; the type text, featured image, top layout,
     * prompt and duration views are passed but not kept.
     */
    public TitleBinding(@NonNull ConstraintLayout rootLayout,
                        @NonNull TextView titleTextView,
                        @NonNull TextView typeView,
                        @NonNull ImageView featuredImage,
                        @NonNull ConstraintLayout topLayout,
                        @NonNull TextView promptView,
                        @NonNull TextView durationView) {
        this.rootLayout = rootLayout;
        this.titleTextView = titleTextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
