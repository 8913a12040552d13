package animation

import android.animation.Animator
import com.daimajia.androidanimations.library.YoYo
import com.pridevex.android.databinding.FragmentExercisePlayerBinding

/** When the start button's bounce ends, its shimmer runs once. */
class BounceEndCallback(private val binding: FragmentExercisePlayerBinding) : YoYo.AnimatorCallback {
    override fun call(animator: Animator?) {
        binding.startShimmerView.startShimmer()
    }
}
