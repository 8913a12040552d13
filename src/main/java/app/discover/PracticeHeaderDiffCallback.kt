/*
 * Compares practice header lists for DiffUtil using equals for both the identity check and the
 * content check, so any difference that equals detects counts as a different item.
 */
package app.discover

import androidx.recyclerview.widget.DiffUtil
import com.pridevex.android.presentation.discover.model.DiscoverPracticeHeader

class PracticeHeaderDiffCallback(
    private val oldList: List<DiscoverPracticeHeader?>,
    private val newList: List<DiscoverPracticeHeader?>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Two null headers compare equal, but a null and a non-null header do not, so that change
        // becomes a removal plus an insertion.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
