/*
 * Binds a local-selection tile from the item's resource ids: an icon, a title and a background
 * tint. A tap reports the item. bind casts to LocalSelectionAvatarItem, so only such items may
 * reach this holder, which the adapter's view type mapping ensures.
 */
package avatar

import android.annotation.SuppressLint

import com.pridevex.android.databinding.ViewLocalSelectionItemBinding as CategoryCardBinding
import extensions.holderContext
import util.getColorStateList

import com.pridevex.android.presentation.profile.model.LocalSelectionAvatarItem
import com.pridevex.android.presentation.profile.model.SelectAvatarItem

class LocalSelectionViewHolder(
    val binding: CategoryCardBinding,
    val tapEventCallback: (SelectAvatarItem) -> Unit
): AvatarViewHolder(binding.root) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }


    //region AvatarViewHolder
    @SuppressLint("ResourceType")
    override fun bind(item: SelectAvatarItem) {
        val localItem = item as LocalSelectionAvatarItem
        // The listener is reset on each bind so a recycled tile reports its current item.
        itemView.setOnClickListener { tapEventCallback(localItem) }
        binding.iconImageView.setImageResource(localItem.imageRes)
        // backColorRes is resolved to a color state list against the holder's context and applied
        // as the root's background tint.
        binding.root.backgroundTintList = getColorStateList(holderContext(), localItem.backColorRes)
        binding.titleTextView.setText(localItem.textRes)
    }
    //endregion
}
