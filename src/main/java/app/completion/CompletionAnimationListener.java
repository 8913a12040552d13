/*
 * Advances the practice-completion screen as a Lottie animation plays. The listener is attached to
 * an animator and, on each frame update, checks the animation's progress and moves the screen to
 * its next state. `kind` picks which animation is watched: 0 watches the rank animation and swaps
 * in step two; any other value watches the check animation, starts the streak transition and later
 * triggers the skip action.
 */
package app.completion;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.pridevex.android.R;
import com.pridevex.android.presentation.practice_completion.PracticeCompletionFragment;

import com.pridevex.android.databinding.FragmentPracticeCompletionBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CompletionAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final FragmentPracticeCompletionBinding binding;
    /**
     * Selects the branch in onAnimationUpdate: 0 runs the rank branch, and any other value runs
     * the check-animation branch.
     */
    public final int kind;

    public CompletionAnimationListener(FragmentPracticeCompletionBinding binding, int i) {
        this.kind = i;
        this.binding = binding;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Progress is read from the Lottie view in the binding, not from the ValueAnimator passed
        // in, so the thresholds are fractions of that view's animation.
        switch (this.kind) {
            case 0:
                FragmentPracticeCompletionBinding binding = this.binding;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // Past 60% progress, the rank layout is hidden, step two is shown and the motion
                // transition runs. This happens only once, while the
                // rank layout is still shown.
                if (binding.rankLottieAnimationView.getProgress() >= 0.6d && binding.rankUpLayout.getVisibility() != View.GONE) {
                    binding.rankUpLayout.setVisibility(View.GONE);
                    binding.step2Layout.setVisibility(View.VISIBLE);
                    MotionLayout motionLayout = binding.completionMotionLayout;
                    Intrinsics.checkNotNullExpressionValue(motionLayout, "completionMotionLayout");
                    motionLayout.setTransition(R.id.transShowRankToStep2);
                    motionLayout.transitionToEnd();
                    return;
                }
                return;
            default:
                FragmentPracticeCompletionBinding binding2 = this.binding;
                Intrinsics.checkNotNullParameter(binding2, "$this_apply");
                // The step1 state check means the streak transition starts only while the layout
                // reports step1. Example: progress 0.3 in state step1 takes this branch. Progress
                // 0.6 in state step1 also takes this branch, so the skip click is not made on that
                // update.
                if (binding2.checkLottieAnimationView.getProgress() >= 0.25f && binding2.completionMotionLayout.getCurrentState() == R.id.step1) {
                    MotionLayout motionLayout2 = binding2.completionMotionLayout;
                    Intrinsics.checkNotNullExpressionValue(motionLayout2, "completionMotionLayout");
                    motionLayout2.setTransition(R.id.transStep1ToShowStreak);
                    motionLayout2.transitionToEnd();
                    return;
                } else if (binding2.checkLottieAnimationView.getProgress() >= 0.58f) {
                    binding2.skipTextView.callOnClick();
                    return;
                } else {
                    return;
                }
        }
    }
}
