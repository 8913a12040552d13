/*
 * Puts bottomSpacing below the adapter's last item only; every other item gets zero offsets.
 */
package app.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    var bottomSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        layoutParams.viewLayoutPosition
        outRect.set(0, 0, 0, 0)

        val itemAdapter: RecyclerView.Adapter<*>? = parent.adapter
        // A missing adapter or an empty one leaves all offsets at zero.
        itemAdapter?.let { adapter ->
            if (adapter.itemCount == 0) {
                return
            }

            val totalCount = adapter.itemCount
            // getChildAdapterPosition gives -1 for views without a position, and -1 never equals
            // the last index here because the count is above 0.
            val lastItemPosition = parent.getChildAdapterPosition(view) == totalCount - 1
            outRect.bottom = if (lastItemPosition) bottomSpacing else 0
        }

    }
}
