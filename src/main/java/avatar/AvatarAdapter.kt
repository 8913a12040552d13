/*
 * Shows a grid of avatar choices, picking one of three cell layouts per item and building each
 * cell's view binding by hand. Items from content, from the user and from Firebase share the
 * avatar layout, local-selection items get the icon-and-title tile, and every other item gets the
 * plain empty cell. getItemViewType returns the layout resource id itself, and onCreateViewHolder
 * switches on that same id, so the two must change together. items is a plain var with no
 * notification here, so a caller that swaps it must also tell the adapter what changed.
 */
package avatar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pridevex.android.databinding.ViewLocalSelectionItemBinding as CategoryCardBinding
import com.pridevex.android.databinding.ViewAvatarItemBinding as MultiSlotBinding
import com.pridevex.android.databinding.ViewEmptyAvatarItemBinding as TabBinding
import util.findDescendantView

import com.pridevex.android.R
import com.pridevex.android.presentation.profile.model.FromContentAvatarItem
import com.pridevex.android.presentation.profile.model.FromFirebaseAvatarItem
import com.pridevex.android.presentation.profile.model.FromUserAvatarItem
import com.pridevex.android.presentation.profile.model.LocalSelectionAvatarItem
import com.pridevex.android.presentation.profile.model.SelectAvatarItem

class AvatarAdapter(
    var items: List<SelectAvatarItem> = emptyList(),
    val onTap: (SelectAvatarItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //region RecyclerView.Adapter
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The layout id doubles as the view type. For example, a LocalSelectionAvatarItem maps to
     * view_local_selection_item, which onCreateViewHolder turns into a LocalSelectionViewHolder.
     * Any item matching neither branch, EmptyAvatarItem included, falls to the empty layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item is FromContentAvatarItem || item is FromUserAvatarItem ||
                item is FromFirebaseAvatarItem -> {
                R.layout.view_avatar_item
            }

            item is LocalSelectionAvatarItem -> R.layout.view_local_selection_item
            else -> R.layout.view_empty_avatar_item
        }
    }

    /**
     * The cast holds because every holder built in onCreateViewHolder extends AvatarViewHolder.
     * The item type matches the holder because the view type was derived from this same item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        ((holder as AvatarViewHolder)).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.view_avatar_item -> {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the row to the parent itself.
                val viewRoot = inflater.inflate(R.layout.view_avatar_item, parent, false)
                // Each required child is found with findDescendantView, and a missing one throws a
                // NullPointerException naming the view's resource. The root is cast to
                // ConstraintLayout, so a layout with a different root type fails with a
                // ClassCastException.
                val binding = MultiSlotBinding(
                    viewRoot as ConstraintLayout,
                    when (val id = viewRoot.findDescendantView<View>(R.id.avatarImageView)) {
                        null -> throw NullPointerException("Missing required view with ID: ${viewRoot.resources.getResourceName(R.id.avatarImageView)}")
                        else -> id
                    } as ImageView,
                    when (val id = viewRoot.findDescendantView<View>(R.id.selectedImageView)) {
                        null -> throw NullPointerException("Missing required view with ID: ${viewRoot.resources.getResourceName(R.id.selectedImageView)}")
                        else -> id
                    } as ImageView,
                    when (val id = viewRoot.findDescendantView<View>(R.id.selectedView)) {
                        null -> throw NullPointerException("Missing required view with ID: ${viewRoot.resources.getResourceName(R.id.selectedView)}")
                        else -> id
                    }
                )

                // The holder keeps onTap and calls it with whichever item it was last bound to.
                AvatarSelectionViewHolder(binding, onTap)
            }

            R.layout.view_local_selection_item -> {
                val inflater = LayoutInflater.from(parent.context)
                val viewRoot = inflater.inflate(R.layout.view_local_selection_item, parent, false)
                // This uses the same lookup rules as the avatar layout: a missing icon or title
                // view throws. The found views are cast to ImageView and TextView.
                val binding = CategoryCardBinding(
                    viewRoot as ConstraintLayout,
                    when (val id = viewRoot.findDescendantView<View>(R.id.iconImageView)) {
                        null -> throw NullPointerException("Missing required view with ID: ${viewRoot.resources.getResourceName(R.id.iconImageView)}")
                        else -> id
                    } as ImageView,
                    when (val id = viewRoot.findDescendantView<View>(R.id.titleTextView)) {
                        null -> throw NullPointerException("Missing required view with ID: ${viewRoot.resources.getResourceName(R.id.titleTextView)}")
                        else -> id
                    } as TextView
                )

                LocalSelectionViewHolder(binding, onTap)
            }

            else -> {
                // Any view type other than the two above lands here, including
                // view_empty_avatar_item.
                val inflater = LayoutInflater.from(parent.context)
                val viewRoot = inflater.inflate(R.layout.view_empty_avatar_item, parent, false)
                val binding = TabBinding(
                    viewRoot as ConstraintLayout,
                    when (val id = viewRoot.findDescendantView<View>(R.id.emptyView)) {
                        null -> throw NullPointerException("Missing required view with ID: ${viewRoot.resources.getResourceName(R.id.emptyView)}")
                        else -> id
                    }
                )

                // No tap callback is passed, so empty cells never report taps.
                EmptyAvatarViewHolder(binding)
            }
        }
    }
    //endregion
}
