/*
 * Puts a gap below each RecyclerView item and draws a horizontal line in each gap, except below
 * the last item, which gets a larger footer gap and no line. getItemOffsets reserves the space and
 * onDraw paints the line inside it, inset by horizontalMargin on both sides. The colour and sizes
 * are read from resources once, when the decoration is built.
 */
package app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pridevex.android.R

class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    val paint: Paint
    val dividerHeight: Int
    val footerHeight: Int
    val horizontalMargin: Float

    init {
        paint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.slate100)
            // The stroke uses the same dimension as dividerHeight, read as a float, so the line is
            // as thick as the gap reserved for it.
            strokeWidth = context.resources.getDimension(R.dimen.defaultDividerSize)
        }

        dividerHeight = context.resources.getDimensionPixelSize(R.dimen.defaultDividerSize)
        footerHeight = context.resources.getDimensionPixelSize(R.dimen.defaultFooterSize)
        horizontalMargin = context.resources.getDimension(R.dimen.dividerHorizontalMargin)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The cast throws if the child's layout params are not RecyclerView.LayoutParams.
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        layoutParams.viewLayoutPosition
        // RecyclerView reuses outRect, so it is reset before the bottom offset is added.
        outRect.set(0, 0, 0, 0)
        if (!isLastItem(view, parent)) {
            outRect.bottom += dividerHeight
        } else {
            outRect.bottom += footerHeight
        }
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childCount = parent.childCount
        val bounds = Rect()
        // The right end of the line is the parent's width minus the same margin used on the left.
        val right = parent.width - horizontalMargin
        (0 until childCount).forEach { i ->
            val child: View = parent.getChildAt(i)
            if (!isLastItem(child, parent)) {
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // For example, a decorated bottom of 500 with a 2px divider draws at y 498, the
                // top of the reserved strip. Adding translationY keeps the line with the child
                // while it is animated.
                val bottom = bounds.bottom + child.translationY - dividerHeight

                canvas.drawLine(horizontalMargin, bottom, right, bottom, paint)
            }
        }
    }

    fun isLastItem(view: View, parent: RecyclerView): Boolean {
        val adapter: RecyclerView.Adapter<*>? = parent.adapter

        // With no adapter every view counts as last, so each gets the footer gap and no line is
        // drawn.
        return adapter == null || parent.getChildAdapterPosition(view) == adapter.itemCount - 1
    }
}
