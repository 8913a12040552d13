/*
 * One-shot layout listener that, on the first layout after it is added, moves the animation pager
 * to the exercise's stored selected animation.
 */
package exercise.player

import android.view.View
import com.pridevex.android.presentation.exercise.ExercisePlayerFragment

class SelectedPageRestoreListener(private val fragment: ExercisePlayerFragment) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistering first means later layouts leave the user's swipes alone.
        view.removeOnLayoutChangeListener(this)
        fragment.binding.animationsViewPager2.currentItem = fragment.viewModel.exercise.selectedAnimation
    }
}
