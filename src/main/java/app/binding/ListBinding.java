/*
 * Holds a titled list screen: a ConstraintLayout root with a title, a RecyclerView and an
 * empty-list text view; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView emptyListIndicator;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Arguments map by position: title second, list third, empty indicator fifth. The header
     * layout and the sixth TextView are not stored, and because title, empty indicator and that
     * last argument are all TextViews, a swap still compiles.
     */
    public ListBinding(@NonNull ConstraintLayout rootLayout,
                       @NonNull TextView titleTextView,
                       @NonNull RecyclerView listView,
                       @NonNull LinearLayout headerLayout,
                       @NonNull TextView emptyListIndicator,
                       @NonNull TextView progressIndicatorRoot) {
        this.rootLayout = rootLayout;
        this.emptyListIndicator = emptyListIndicator;
        this.listView = listView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
