/*
 * Dispatches clicks on the manage-subscription screen by caseIndex. Index 0 goes back, 1 opens the
 * contact-us destination from AppNavDirections, and any other value moves on to the
 * toCancelSubsFragment destination.
 */
package app.settings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import android.view.View;

import com.pridevex.android.R;
import com.pridevex.android.presentation.settings.ManageSubsFragment;

import app.navigation.AppNavDirections;
import app.util.AppUtilsKt;

public final class ManageSubsClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final ManageSubsFragment fragment;

    public ManageSubsClickListener(ManageSubsFragment manageSubsFragment, int n2) {
        this.caseIndex = n2;
        this.fragment = manageSubsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                // Every branch first looks up the NavController and does nothing when it is null,
                // so clicks are ignored while no controller is found.
                NavController navController = AppUtilsKt.findNavControllerOrNull(this.fragment);
                if (navController != null) {
                    navController.popBackStack();
                }
                return;
            }
            case 1: {
                NavController navController = AppUtilsKt.findNavControllerOrNull(this.fragment);
                if (navController != null) {
                    // The directions come from the shared AppNavDirections factory, the same call
                    // SettingsClickListener makes for its contact entry.
                    AppUtilsKt.navigateSafely(navController, AppNavDirections.toContactUsDirections(), null, 2);
                }
                return;
            }
            default: {
                NavController navController = AppUtilsKt.findNavControllerOrNull(this.fragment);
                if (navController != null) {
                    AppUtilsKt.navigateSafely(navController, new ActionOnlyNavDirections(R.id.toCancelSubsFragment), null, 2);
                }
                return;
            }
        }
    }
}
