/*
 * Compares two integer lists for DiffUtil by value alone, so the identity check and the content
 * check are the same test.
 */
package app.discover

import androidx.recyclerview.widget.DiffUtil

class IntegerListDiffCallback(
    private val oldList: List<Int>,
    private val newList: List<Int>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // For example, old [1] and new [1] match, so there is no update, while [1] to [2] becomes
        // one removal plus one insertion.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
