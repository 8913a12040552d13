/*
 * Sealed base for avatar cells; the adapter casts each holder to it and calls bind with that
 * position's item.
 */
package avatar

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pridevex.android.presentation.profile.model.SelectAvatarItem

sealed class AvatarViewHolder(
    val root: View
) : RecyclerView.ViewHolder(root) {

    abstract fun bind(item: SelectAvatarItem)
}
