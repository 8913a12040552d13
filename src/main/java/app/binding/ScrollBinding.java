/*
 * Holds a ConstraintLayout root with an error text, an arrow indicator image and a temperature
 * text; getRoot returns that ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ScrollBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final ImageView rightArrowIndicator;

    @NonNull
    public final TextView temperatureTextView;

    public ScrollBinding(@NonNull ConstraintLayout layout,
                         @NonNull TextView errorTextView,
                         @NonNull ImageView rightArrowIndicator,
                         @NonNull ConstraintLayout weekTextViewContainer,
                         @NonNull ScrollView rootView,
                         @NonNull ImageView tempIcon,
                         @NonNull TextView temperatureTextView) {
        // The root kept is the first argument, not the ScrollView passed fifth as rootView, so
        // getRoot returns the ConstraintLayout. The container, ScrollView and icon arguments are
        // not stored.
        this.layout = layout;
        this.errorTextView = errorTextView;
        this.rightArrowIndicator = rightArrowIndicator;
        this.temperatureTextView = temperatureTextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return layout;
    }
}
