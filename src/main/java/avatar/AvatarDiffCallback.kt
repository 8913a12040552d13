/*
 * Tells DiffUtil how the avatar list changed. An old and a new entry count as the same item when
 * their identifiers match, and as unchanged only when they are equal. An entry whose identifier
 * persists but whose data differs is therefore rebound in place, not removed and reinserted.
 */
package avatar

import androidx.recyclerview.widget.DiffUtil

import com.pridevex.android.presentation.profile.model.SelectAvatarItem

class AvatarDiffCallback(
    val oldList: List<SelectAvatarItem>,
    val newItems: List<SelectAvatarItem>,
): DiffUtil.Callback() {

    //region Public Methods
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].identifier == newItems[newItemPosition].identifier
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newItems[newItemPosition]
    }
    //endregion
}
