/*
 * Stores a ConstraintSet and its target ConstraintLayout, then copies the set onto the layout from
 * the first layout-change callback, ignoring all eight bounds arguments.
 */
package app.breath

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

// Applies the constraints once, after the next layout pass, then unregisters itself
class SelfRemovingLayoutListener(
    private val constraintSet: ConstraintSet,
    private val layout: ConstraintLayout
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        i: Int,
        i1: Int,
        i2: Int,
        i3: Int,
        i4: Int,
        i5: Int,
        i6: Int,
        i7: Int
    ) {
        // Unregistering before applyTo means the relayout that applyTo causes does not call this
        // listener again.
        view.removeOnLayoutChangeListener(this)
        constraintSet.applyTo(layout)
    }
}
