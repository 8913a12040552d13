/*
 * Compares two editorial lists for DiffUtil. Items match when the objects are equal, and contents
 * match when their ids are equal.
 */
package app.discover

import androidx.recyclerview.widget.DiffUtil
import com.pridevex.android.presentation.discover.model.DiscoverEditorial

class DiscoverDiffCallback(
    private val oldList: List<DiscoverEditorial>,
    private val newList: List<DiscoverEditorial>
) : DiffUtil.Callback() {

    /**
     * Uses ==, so the result follows DiscoverEditorial's equals.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return old == new
    }

    /**
     * Only ids are compared, so two items with the same id count as unchanged whatever their other
     * fields hold.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return old.id == new.id
    }

    override fun getNewListSize() = newList.size

    override fun getOldListSize() = oldList.size
}
