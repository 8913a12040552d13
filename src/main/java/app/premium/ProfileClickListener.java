/*
 * Handles clicks on the floating profile for one activity. The branch given at construction
 * chooses between cycling the profile state in the home view model and opening avatar selection
 * through the root navigation controller. The listener keeps no state beyond those two fields.
 */
package app.premium;

import android.view.View;

import com.pridevex.android.R;
import com.pridevex.android.presentation.PrideVexActivity;
import com.pridevex.android.presentation.profile.model.ProfileState;

import app.avatar.ProfileViewModel;
import androidx.navigation.ActivityKt;
import app.util.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click actions of the floating profile: branch 0 toggles the profile state,
 * any other branch opens the avatar selection.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final int branch;
    public final PrideVexActivity activity;

    public ProfileClickListener(PrideVexActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (branch) {
            case 0:
                PrideVexActivity activity = this.activity;
                int NO_FLAGS = PrideVexActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ProfileViewModel homeViewModel = activity.getHomeViewModel();
                // VISIBLE switches to SHORTCUTS; any other current value, including HIDE or null,
                // switches to VISIBLE, so a click on a hidden profile shows it.
                if (homeViewModel.profileState.getValue() == ProfileState.VISIBLE) {
                    homeViewModel.profileState.setValue(ProfileState.SHORTCUTS);
                } else {
                    homeViewModel.profileState.setValue(ProfileState.VISIBLE);
                }
                // previousState takes the value read back right after the set.
                homeViewModel.previousState = homeViewModel.profileState.getValue();
                return;
            default:
                PrideVexActivity activity2 = this.activity;
                int NO_FLAGS2 = PrideVexActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Navigates with the controller of rootFragmentContainerView to
                // toSelectAvatarFragment, passing no bundle.
                AppUtilsKt.navigateBottomWithBundle(
                        ActivityKt.findNavController(activity2, R.id.rootFragmentContainerView),
                        R.id.toSelectAvatarFragment, null);
                return;
        }
    }

}
