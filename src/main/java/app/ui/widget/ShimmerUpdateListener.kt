package app.ui.widget

import android.animation.ValueAnimator
import com.pridevex.android.presentation.common.view.ShimmerView

/** Moves the shimmer image of a ShimmerView to the animator's current offset. */
class ShimmerUpdateListener(private val shimmerView: ShimmerView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        ShimmerView.bindingOf(shimmerView).shimmerImageView.translationY = (animation.animatedValue as Int).toFloat()
    }
}
