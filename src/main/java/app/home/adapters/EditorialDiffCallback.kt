/*
 * Compares two editorial lists for DiffUtil: entries with equal id are the same item and equals
 * decides whether its content changed, so an entry keeping its id but changing subTitle counts as
 * a change rather than a move or insert.
 */
package app.home.adapters

import androidx.recyclerview.widget.DiffUtil
import com.pridevex.android.presentation.home.model.HomeEditorialData

class EditorialDiffCallback(
    private val oldList: List<HomeEditorialData>,
    private val newList: List<HomeEditorialData>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
