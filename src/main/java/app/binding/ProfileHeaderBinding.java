/*
 * Holds a profile header's root ConstraintLayout, icon, and name and email text views; getRoot
 * returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProfileHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView profileIcon;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView emailView;

    /**
     * Seven views arrive in a fixed order, and the first four are kept. The foreground layout,
     * edit button and Space are passed but not stored. Because nameView and emailView are both
     * TextViews, swapping the third and fourth arguments still compiles.
     */
    public ProfileHeaderBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull ImageView profileIcon,
                                @NonNull TextView nameView,
                                @NonNull TextView emailView,
                                @NonNull ConstraintLayout foregroundLayout,
                                @NonNull TextView editButton,
                                @NonNull Space imagePadding) {
        this.rootLayout = rootLayout;
        this.profileIcon = profileIcon;
        this.nameView = nameView;
        this.emailView = emailView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
