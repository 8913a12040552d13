/*
 * Binds a layout with an animation view and title and subtitle texts inside a ConstraintLayout,
 * but keeps only the root; getRoot returns it through getLayout for any type.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pridevex.android.presentation.common.view.ExtendedLottieAnimationView;

public final class SingleLabelBinding implements ViewBinding {
    // Selects which of the layouts sharing this class the fields belong to.
    public final int type;

    @NonNull
    public final ConstraintLayout layout;

    public SingleLabelBinding(@NonNull ConstraintLayout layout,
                              @NonNull ExtendedLottieAnimationView animationView,
                              @NonNull ConstraintLayout contentLayout,
                              @NonNull TextView titleTextView,
                              @NonNull TextView subtitleTextView,
                              int type) {
        this.type = type;
        // Both branches store the same root, so type 1 and other values give identical bindings
        // apart from the type field.
        if (type != 1) {
            this.layout = layout;
            return;
        }
        this.layout = layout;
    }

    public ConstraintLayout getLayout() {
        // The result is layout for every type.
        switch (type) {
            case 0:
                return layout;
            default:
                return layout;
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        switch (type) {
            case 0:
                return getLayout();
            default:
                return getLayout();
        }
    }
}
