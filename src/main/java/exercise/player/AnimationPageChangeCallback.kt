/*
 * Keeps the exercise's selected animation in step with the pager page, refreshing view-model state
 * only on a real change, and moves the dot indicator on every selection.
 */
package exercise.player

import androidx.viewpager2.widget.ViewPager2
import com.pridevex.android.presentation.exercise.ExercisePlayerFragment

class AnimationPageChangeCallback(private val fragment: ExercisePlayerFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val viewModel = fragment.viewModel
        if (position != viewModel.exercise.selectedAnimation) {
            viewModel.exercise.selectedAnimation = position
            viewModel.updateState()
        }
        fragment.binding.animationsDotIndicator.setCurrent(position)
    }
}
