/*
 * Binds avatar cells backed by a bitmap, a uri or an image URL. A tap reports the bound item, and
 * the selected overlay is shown or hidden. A check mark slides up from one avatar height below
 * when the item is selected and slides back down before hiding when it is not. Holders are
 * recycled, so each bind decides what to animate from the check mark's current visibility, which
 * the previous bind left behind.
 */
package avatar

import android.view.View

import com.pridevex.android.databinding.ViewAvatarItemBinding as MultiSlotBinding
import extensions.AppUtils
import extensions.holderContext
import util.loadImageWithDefaults

import com.pridevex.android.R
import com.pridevex.android.presentation.profile.model.FromContentAvatarItem
import com.pridevex.android.presentation.profile.model.FromFirebaseAvatarItem
import com.pridevex.android.presentation.profile.model.FromUserAvatarItem
import com.pridevex.android.presentation.profile.model.SelectAvatarItem

class AvatarSelectionViewHolder(
    val binding: MultiSlotBinding,
    val tapEventCallback: (SelectAvatarItem) -> Unit
): AvatarViewHolder(binding.root) {

    //region Fields
    val avatarSize = binding.root.resources.getDimension(R.dimen.avatarSelectionSize)
    //endregion


    companion object {
        const val DEFAULT_FLAGS = 0
    }


    //region AvatarViewHolder
    override fun bind(item: SelectAvatarItem) {
        // The listener is replaced on every bind so a recycled cell reports the current item, not
        // the one it showed before.
        itemView.setOnClickListener { tapEventCallback(item) }
        if (item.isSelected) {
            // Only a hidden check mark is moved down to the start offset first. A visible one is
            // never jumped back.
            if (binding.selectedImageView.visibility != View.VISIBLE) {
                binding.selectedImageView.translationY = avatarSize
                binding.selectedImageView.visibility = View.VISIBLE

                binding.selectedImageView.animate()
                    .setDuration(AppUtils.defaultAnimationDuration(root.resources))
                    .translationY(0f)
                    .start()
            }
            else {
                // A hide still in progress is stopped before its end action runs and the check
                // slides back up from where it is.
                binding.selectedImageView.animate().cancel()
                binding.selectedImageView.animate()
                    .setDuration(AppUtils.defaultAnimationDuration(root.resources))
                    .translationY(0f)
                    .start()
            }
        }
        else if (binding.selectedImageView.visibility == View.VISIBLE) {
            // A visible check mark slides down and becomes GONE once the animation ends. An
            // already hidden one is left alone.
            binding.selectedImageView.animate()
                .setDuration(AppUtils.defaultAnimationDuration(root.resources))
                .translationY(avatarSize)
                .withEndAction { binding.selectedImageView.visibility = View.GONE }
                .start()
        }

        // The overlay switches at once, with no animation.
        binding.selectedView.visibility = if (item.isSelected) View.VISIBLE else View.GONE

        // Other item types leave the avatar image as it was.
        when (item) {
            is FromUserAvatarItem -> loadAvatar(item.bitmap)
            is FromFirebaseAvatarItem -> loadAvatar(item.uri)
            is FromContentAvatarItem -> loadAvatar(item.imageUrl)
            else -> {}
        }
    }
    //endregion


    //region Utility Methods
    fun loadAvatar(model: Any?) {
        // model is whatever bind passes: a bitmap, a uri or a URL. It goes unchanged to
        // loadImageWithDefaults with the placeholder avatar, loaded against the application
        // context.
        val context = holderContext().applicationContext
        val placeholderDrawable = R.drawable.ic_avatar_placeholder
        context.loadImageWithDefaults(
            model = model,
            placeholderRes = placeholderDrawable,
            targetView = binding.avatarImageView,
            enable = true
        )
    }
    //endregion
}
