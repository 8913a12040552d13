package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

/* Out of the build: the Braze feed case (a private Braze member) and the case of an older player screen (its gesture helper is not in this ExercisePlayerFragment).
import com.appboy.ui.AppboyFeedFragment;
*/
import com.pridevex.android.presentation.classes.BelriToFragment;
import com.pridevex.android.presentation.exercise.ExercisePlayerFragment;

/* Out of the build: the Braze feed case (a private Braze member) and the case of an older player screen (its gesture helper is not in this ExercisePlayerFragment).
import gestures.GestureHelper;
*/

/**
 * One listener class serves three fragment types. The constructor fixes kind, and kind selects
 * which fragment's handling onTouch runs; owner must match that kind or the cast fails.
 */
public final class ViewTouchListener implements View.OnTouchListener {

    public final Object owner;
    public final int kind;

/* Out of the build: the Braze feed case (a private Braze member) and the case of an older player screen (its gesture helper is not in this ExercisePlayerFragment).
    public ViewTouchListener(AppboyFeedFragment fragment) {
        this.kind = 0;
        this.owner = fragment;
    }
*/

    public ViewTouchListener(BelriToFragment fragment) {
        this.kind = 1;
        this.owner = fragment;
    }

/* Out of the build: the Braze feed case (a private Braze member) and the case of an older player screen (its gesture helper is not in this ExercisePlayerFragment).
    public ViewTouchListener(ExercisePlayerFragment fragment) {
        this.kind = 2;
        this.owner = fragment;
    }
*/

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
/* Out of the build: the Braze feed case (a private Braze member) and the case of an older player screen (its gesture helper is not in this ExercisePlayerFragment).
            case 0:
                return AppboyFeedFragment.l((AppboyFeedFragment) this.owner, view, motionEvent);
*/
            case 1:
                BelriToFragment fragment = (BelriToFragment) this.owner;
                // Action 0 is ACTION_DOWN, so the view model is notified once per gesture.
                // Returning false leaves the view's own handling in place.
                if (motionEvent.getAction() == 0) {
                    fragment.getPlayerViewModel().showControlsWithAutoHide();
                }
                return false;
            default:
/* Out of the build: the Braze feed case (a private Braze member) and the case of an older player screen (its gesture helper is not in this ExercisePlayerFragment).
                ExercisePlayerFragment fragment2 = (ExercisePlayerFragment) this.owner;
                GestureHelper gestureHelper = fragment2.gestureHelper;
                if (gestureHelper != null) {
                    ((GestureHelper.DetectorImpl) gestureHelper.impl).detector.onTouchEvent(motionEvent);
                }
                // Every event is consumed, even when gestureHelper is null, so the view's own
                // touch handling never runs.
                return true;
*/
                return false;
        }
    }
}
