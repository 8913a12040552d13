/*
 * Static factories for the NavDirections that the app's screens navigate with. Two of them build
 * action-only directions that carry no arguments. The other two build argument-carrying directions
 * for the class overview screen and the exercise player screen.
 */
package app.main;

import app.navigation.AppNavDirections;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.pridevex.android.R;

public class NavActions {
    /**
     * ActionOnlyNavDirections carries only the action id, so the destination receives an empty
     * argument bundle.
     */
    public static NavDirections toBreathHold() {
        return new ActionOnlyNavDirections(R.id.toBreathHoldFragment);
    }

    /**
     * The arguments are passed through unchecked, in the same order the directions constructor
     * takes them.
     */
    public static AppNavDirections.ToClassOverviewDirections breathArgs(String type, String productId, boolean clampVideoBitratesToHd) {
        return new AppNavDirections.ToClassOverviewDirections(type, productId, clampVideoBitratesToHd);
    }

    public static AppNavDirections.ToExercisePlayerDirections timerArgs(final String audioS3Bucket, final String audioS3Key, final boolean showMeditationStats) {
        return new AppNavDirections.ToExercisePlayerDirections(audioS3Bucket, audioS3Key, showMeditationStats);
    }

    public static NavDirections toMaxExhale() {
        return new ActionOnlyNavDirections(R.id.toMaxExhaleFragment);
    }
}
