package app.premium

import android.animation.ValueAnimator
import android.view.View
import com.pridevex.android.presentation.PrideVexActivity
import com.pridevex.android.presentation.profile.model.ProfileInfo

/** Runs the floating profile's progress update once the layout it waited for is done. */
class ProfileLayoutListener(
    private val activity: PrideVexActivity,
    private val profileInfo: ProfileInfo
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, l: Int, t: Int, r: Int, b: Int, oldL: Int, oldT: Int, oldR: Int, oldB: Int) {
        view.removeOnLayoutChangeListener(this)
        ProfileObserver(activity, 3).onChanged(profileInfo)
    }
}

/** Moves the floating profile's progress bar along the running animation. */
class ProgressAnimatorListener(private val activity: PrideVexActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        activity.binding.floatingContainer.progressSeekBar.setProgress(animation.animatedValue as Float)
    }
}
