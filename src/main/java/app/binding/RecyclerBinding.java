/*
 * Holds a list screen's root ConstraintLayout, back-button image and RecyclerView; getRoot returns
 * the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ImageView backButton;

    /**
     * By position, the back button is second and the list fourth; the back-button container and
     * the TextView argument are not stored. Each kept field is final and set once here.
     */
    public RecyclerBinding(@NonNull ConstraintLayout layout,
                           @NonNull ImageView backButton,
                           @NonNull ConstraintLayout backButtonContainer,
                           @NonNull RecyclerView listView,
                           @NonNull TextView progressIndicator) {
        this.layout = layout;
        this.backButton = backButton;
        this.listView = listView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return layout;
    }
}
