/*
 * Paints an empty avatar slot with the item's color resource as its background. bind casts to
 * EmptyAvatarItem, so any other item type throws a ClassCastException.
 */
package avatar

import com.pridevex.android.databinding.ViewEmptyAvatarItemBinding as TabBinding

import com.pridevex.android.presentation.profile.model.EmptyAvatarItem
import com.pridevex.android.presentation.profile.model.SelectAvatarItem

class EmptyAvatarViewHolder(
    val binding: TabBinding
): AvatarViewHolder(binding.root) {

    //region AvatarViewHolder
    override fun bind(item: SelectAvatarItem) {
        val emptyItem = item as EmptyAvatarItem
        binding.emptyView.setBackgroundResource(emptyItem.color)
    }
    //endregion
}
