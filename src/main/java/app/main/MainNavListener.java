/*
 * Connects the main screen's bottom navigation bar and its shortcuts animation to MainFragment.
 * Selecting a menu item navigates with the fragment's NavController. Reselecting an item does
 * nothing. As a YoYo end callback, it hides the shortcuts layout once the panel's fade-out
 * animation finishes.
 */
package app.main;

import android.animation.Animator;
import android.view.MenuItem;
import android.view.View;

import com.pridevex.android.databinding.FragmentMainBinding;
import androidx.navigation.ui.NavigationUI;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;

import com.pridevex.android.presentation.main.MainFragment;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.navigation.NavigationBarView;

import androidx.viewbinding.ViewBinding;

public final class MainNavListener implements NavigationBarView.OnItemSelectedListener, NavigationBarView.OnItemReselectedListener, YoYo.AnimatorCallback
{
    public final MainFragment fragment;

    public MainNavListener(final MainFragment fragment, final int n) {
        this.fragment = fragment;
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem menuItem) {
        final MainFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        final NavController navController = fragment.navController;
        // NavigationUI picks the destination from the menu item; returning true marks the item as
        // selected even if no matching destination exists.
        if (navController != null) {
            NavigationUI.onNavDestinationSelected(menuItem, navController);
            return true;
        }
        // Reached when navController is still null, so a selection before the fragment sets it
        // throws instead of navigating.
        Intrinsics.throwUninitializedPropertyAccessException("navController");
        throw null;
    }

    /**
     * With a reselect listener attached, the bar does not call the selection handler again for the
     * current item, so tapping it repeats no navigation.
     */
    @Override
    public void onNavigationItemReselected(final MenuItem menuItem) {
    }

    /**
     * Runs at the end of the panel fade-out that MainObserver starts. Setting GONE here is what
     * MainObserver later reads as hidden, because the faded layout stays VISIBLE until this point.
     */
    @Override
    public void call(final Animator animator) {
        final MainFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final ViewBinding binding = fragment.getBinding();
        Intrinsics.checkNotNull(binding);
        final View shortcutsLayout = ((FragmentMainBinding)binding).shortcutsContainer.shortcutsLayout;
        Intrinsics.checkNotNullExpressionValue(shortcutsLayout, "binding.shortcutsContainer.shortcutsLayout");
        shortcutsLayout.setVisibility(View.GONE);
    }
}
