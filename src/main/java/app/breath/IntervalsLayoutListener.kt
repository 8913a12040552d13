/*
 * Checks once, after the next layout of the view it is registered on, whether the anchor view's
 * right edge goes past the constraint layout's right edge. If it does, it builds a new
 * ConstraintSet for the tab's two image views and name text. The images become a packed horizontal
 * chain across the parent, above the name text, which spans the full width at the bottom. The set
 * is applied at once if the tab layout is already laid out; otherwise a listener on the tab layout
 * receives it.
 */
package app.breath

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import app.extensions.dpToPx
import com.pridevex.android.R
import com.pridevex.android.presentation.exercise.view.IntervalsTabLayout

/**
 * Runs once on the next layout of the view it is attached to. If [anchorView]
 * does not fit inside [constraintLayout], the constraints of the tab's views
 * are rearranged.
 */
class IntervalsLayoutListener(
    val anchorView: View,
    val constraintLayout: ConstraintLayout,
    val tabLayout: IntervalsTabLayout
) : View.OnLayoutChangeListener {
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
        // Removing the listener first makes this a one-shot check, even when the early return
        // below is taken.
        view.removeOnLayoutChangeListener(this)

        // Right edges are x plus width. For example, an anchor at x 300 with width 100 ends at
        // 400, which is past a layout at x 0 with width 360, so the constraints are rebuilt.
        if (anchorView.x + anchorView.width <= constraintLayout.x + constraintLayout.width) {
            // The anchor view fits inside the layout, let's not make any changes.
            return
        }

        // Inside this block, context, isLayoutRequested and addOnLayoutChangeListener all belong
        // to the tab layout.
        with(tabLayout) {
            // Compute the new constraints
            val constraintSet = ConstraintSet()
            // Cloning keeps every existing constraint of the layout, so the calls below replace
            // only the sides they name.
            constraintSet.clone(constraintLayout)
            // Linking the two images to each other and to both parent edges forms the horizontal
            // chain that the packed style then groups in the centre.
            constraintSet.connect(
                R.id.firstImageView,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            constraintSet.connect(
                R.id.firstImageView,
                ConstraintSet.END,
                R.id.secondImageView,
                ConstraintSet.START
            )
            constraintSet.connect(
                R.id.firstImageView,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                R.id.firstImageView,
                ConstraintSet.BOTTOM,
                R.id.nameTextView,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                R.id.secondImageView,
                ConstraintSet.START,
                R.id.firstImageView,
                ConstraintSet.END
            )
            constraintSet.connect(
                R.id.secondImageView,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            constraintSet.connect(
                R.id.secondImageView,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                R.id.secondImageView,
                ConstraintSet.BOTTOM,
                R.id.nameTextView,
                ConstraintSet.TOP
            )

            // Layout parameters of the first image view
            constraintSet.getConstraint(R.id.firstImageView).layout.horizontalChainStyle = ConstraintSet.CHAIN_PACKED

            // Change the distances between views
            val margin = context.dpToPx(4f).toInt()
            // The 4 dp end margin, converted to pixels, sets the gap between the two chained
            // images.
            constraintSet.getConstraint(R.id.firstImageView).layout.endMargin = margin

            // The name text is stretched between both parent edges and pinned to the bottom, so
            // the images' bottom constraints place them directly above it.
            constraintSet.connect(
                R.id.nameTextView,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            constraintSet.connect(
                R.id.nameTextView,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            constraintSet.connect(
                R.id.nameTextView,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )

            // Apply the constraints
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                constraintSet.applyTo(constraintLayout)
            } else {
                // Apply once the tab layout has been laid out
                addOnLayoutChangeListener(
                    SelfRemovingLayoutListener(
                        constraintSet,
                        constraintLayout
                    )
                )
            }
        }
    }
}
