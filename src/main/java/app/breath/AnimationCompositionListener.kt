package app.breath

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Rect
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.pridevex.android.databinding.ViewPlayerAnimationBinding

/**
 * Puts a loaded composition into the holder's animation view, restores the last known progress and
 * reports progress and finished cycles back to the holder.
 */
class AnimationCompositionListener(
    private val binding: ViewPlayerAnimationBinding,
    private val holder: AnimationViewHolder
) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition) {
        val view = binding.animationLottieView
        // A task that finishes while its listener is added hands the result on twice.
        if (view.composition === result) return
        view.setComposition(result)
        view.progress = holder.progressProvider()
        view.addAnimatorUpdateListener { holder.onProgressChanged(view.progress) }
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                // The pager keeps its other pages playing beside the one in view, which alone counts.
                if (view.getGlobalVisibleRect(Rect())) holder.onCycleFinished()
            }
        })
    }
}
