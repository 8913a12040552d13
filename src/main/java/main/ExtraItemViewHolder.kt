/*
 * Binds one extra item into a row: the add-more icon shows only for AddMore, the lock icon only
 * for Locked, and a click on the row passes the item to onItemClick.
 */
package main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridevex.android.databinding.ViewExtraItemBinding
import com.pridevex.android.presentation.main.model.ExtraItem

class ExtraItemViewHolder(
    parent: ViewGroup,
    @JvmField val onItemClick: (ExtraItem) -> Unit,
    private val binding: ViewExtraItemBinding =
        ViewExtraItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ExtraItem) {
        binding.addMoreImageView.visibility = if (item is ExtraItem.AddMore) View.VISIBLE else View.GONE
        binding.lockedImageView.visibility = if (item is ExtraItem.Locked) View.VISIBLE else View.GONE
        // Set on every bind so that a recycled row reports its current item.
        binding.root.setOnClickListener { onItemClick(item) }
    }
}
