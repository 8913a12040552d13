/*
 * Handles taps on views of a BelriToFragment, with caseId choosing the action. Case 0 navigates up
 * when a nav controller is found for the fragment, and any other value pauses the player that the
 * fragment's player view model holds.
 */
package belrito;

import android.view.View;

import com.pridevex.android.presentation.classes.BelriToFragment;
import com.google.android.exoplayer2.ExoPlayer;
import app.util.AppUtilsKt;
import androidx.navigation.NavController;

public final class BelriToClickListener implements View.OnClickListener {
    public final int caseId;
    public final BelriToFragment fragment;

    public BelriToClickListener(BelriToFragment belriToFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = belriToFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                NavController navController = AppUtilsKt.findNavControllerOrNull(this.fragment);
                if (navController != null) {
                    navController.navigateUp();
                }
                break;
            }
            // Clearing play-when-ready pauses without resetting the position; nothing happens
            // while the view model holds no player.
            default: {
                ExoPlayer player = this.fragment.getPlayerViewModel().getPlayer();
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
                break;
            }
        }
    }
}
