/*
 * Handles the offline-access screen's clicks: caseIndex 0 pops the back stack, and any other value
 * asks the fragment's cache view model to prepare the cache.
 */
package app.settings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import android.view.View;

import com.pridevex.android.presentation.settings.OfflineAccessFragment;

import app.util.AppUtilsKt;

public final class OfflineAccessClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final OfflineAccessFragment fragment;

    public OfflineAccessClickListener(OfflineAccessFragment offlineAccessFragment, int n2) {
        this.caseIndex = n2;
        this.fragment = offlineAccessFragment;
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
                // No navigation happens on this path; each tap calls prepareCache once more, since
                // this listener keeps no state that would skip the call.
                this.fragment.getCacheViewModel().prepareCache();
                return;
            }
        }
    }
}
