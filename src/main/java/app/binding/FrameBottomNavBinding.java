/*
 * Gathers a screen shell: a root FrameLayout, a bottom navigation bar, a content frame and a
 * nested HabitDetailBinding for an included layout. getRoot returns the root frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class FrameBottomNavBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * The nested binding's own type field decides what its Object fields hold, so code reaching
     * into it must cast according to that type.
     */
    @NonNull
    public final HabitDetailBinding includedBinding;

    public FrameBottomNavBinding(@NonNull FrameLayout rootFrame,
                                 @NonNull BottomNavigationView bottomNavigation,
                                 @NonNull FrameLayout contentFrame,
                                 @NonNull FragmentContainerView navigationHostFragment,
                                 @NonNull HabitDetailBinding includedBinding) {
        this.rootFrame = rootFrame;
        this.bottomNavigation = bottomNavigation;
        this.contentFrame = contentFrame;
        this.includedBinding = includedBinding;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootFrame;
    }
}
