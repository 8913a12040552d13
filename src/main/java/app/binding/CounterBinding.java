/*
 * Holds the root ConstraintLayout and three text views of a counter-style row. The constructor
 * takes the views plus a type number from whoever built it, and getRoot reaches the root through
 * getLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CounterBinding implements ViewBinding {
    // Selects which of the layouts sharing this class the fields belong to.
    public final int type;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView sentimentReason;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView date;

    public CounterBinding(@NonNull ConstraintLayout layout,
                          @NonNull TextView sentimentReason,
                          @NonNull TextView titleTextView,
                          @NonNull TextView date,
                          int type) {
        this.type = type;
        // Both branches store the same four arguments, so the fields hold the same views for type
        // 1 and for any other type; only the type field records the difference.
        if (type != 1) {
            this.layout = layout;
            this.sentimentReason = sentimentReason;
            this.titleTextView = titleTextView;
            this.date = date;
            return;
        }
        this.layout = layout;
        this.sentimentReason = sentimentReason;
        this.titleTextView = titleTextView;
        this.date = date;
    }

    public ConstraintLayout getLayout() {
        // Every case returns the same field, so the result does not depend on type.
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
