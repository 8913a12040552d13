/*
 * Starts a shimmer animation once the watched view has been laid out. On the first layout change
 * the listener removes itself, reads the container height through ShimmerView's binding and
 * animates an Int from minus that height to 1.2 times it. Each value is passed to
 * ShimmerUpdateListener.
 */
package app.ui.widget

import android.animation.ObjectAnimator
import android.view.View
import com.pridevex.android.presentation.common.view.ShimmerView

class ShimmerLayoutListener(
    val shimmerView: ShimmerView,
    val duration: Long,
    val repeatCount: Int
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing the listener first means the animation is only started by the first layout
        // pass.
        v.removeOnLayoutChangeListener(this)

        val height: Int = ShimmerView.bindingOf(shimmerView).container.height
        val shimmerDistance = 1.2

        // For example, a height of 100 animates from -100 to 120.
        ObjectAnimator.ofInt(
            -height,
            (height * shimmerDistance).toInt()
        ).apply {
            addUpdateListener(ShimmerUpdateListener(shimmerView))
            duration = this@ShimmerLayoutListener.duration
            // ValueAnimator's repeatCount counts extra runs, so a repeatCount of 3 gives 3 runs in
            // total. A value of 0 becomes -1, which is ValueAnimator.INFINITE.
            repeatCount = this@ShimmerLayoutListener.repeatCount - 1
            start()
        }
    }
}
