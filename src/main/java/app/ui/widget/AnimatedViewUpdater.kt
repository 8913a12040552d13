package app.ui.widget

import android.animation.ValueAnimator
import android.view.View

/**
 * Applies the animated value to a view: mode 0 sets its alpha, any other mode sets its
 * layout width.
 */
class AnimatedViewUpdater(val view: View, val mode: Int) :
        ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            // Mode 0 needs Float animator values and other modes need Int, or the cast throws.
            0 -> view.alpha = ( animation.animatedValue as Float )
            else -> (animation.animatedValue as Int)
                .also { value ->
                    view.layoutParams = view.layoutParams.apply {
                        width = value
                    }
                }
        }
    }
}
