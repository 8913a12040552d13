/*
 * Gives typed access to a layout that pairs an AppCompat Toolbar with a ComposeView for Jetpack
 * Compose content, under a ConstraintLayout root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ComposeView composeContainer;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores the three views as passed; getRoot returns the first.
     */
    public ToolbarBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ComposeView composeContainer,
            @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.composeContainer = composeContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
