/*
 * Routes the two buttons of the cancel-subscription screen: caseIndex 0 pops the back stack and
 * any other value navigates to the toCancelSubsOtherFragment destination.
 */
package app.settings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import android.view.View;

import com.pridevex.android.R;
import com.pridevex.android.presentation.settings.CancelSubsFragment;

import app.util.AppUtilsKt;

public final class CancelSubsClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, it is the listener's only state besides the fragment and decides
     * which branch every click takes.
     */
    public final int caseIndex;
    public final CancelSubsFragment fragment;

    public CancelSubsClickListener(CancelSubsFragment cancelSubsFragment, int n2) {
        this.caseIndex = n2;
        this.fragment = cancelSubsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                NavController navController = AppUtilsKt.findNavControllerOrNull(this.fragment);
                if (navController != null) {
                    navController.popBackStack();
                }
                return;
            }
            default: {
                // Both branches skip silently when the fragment has no NavController; the trailing
                // null and 2 go to navigateSafely unchanged, as in the other listeners here.
                NavController navController = AppUtilsKt.findNavControllerOrNull(this.fragment);
                if (navController != null) {
                    AppUtilsKt.navigateSafely(navController, new ActionOnlyNavDirections(R.id.toCancelSubsOtherFragment), null, 2);
                }
                return;
            }
        }
    }
}
