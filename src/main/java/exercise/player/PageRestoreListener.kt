/*
 * One-shot layout listener that moves the animation pager to a given page on the first layout
 * change it sees.
 */
package exercise.player

import android.view.View
import com.pridevex.android.presentation.exercise.ExercisePlayerFragment

class PageRestoreListener(private val fragment: ExercisePlayerFragment, val page: Int?) : View.OnLayoutChangeListener {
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
        // Removing itself first stops later layouts from resetting the page; page must be non-null
        // or the assignment throws.
        view.removeOnLayoutChangeListener(this)
        fragment.binding.animationsViewPager2.currentItem = page!!
    }
}
