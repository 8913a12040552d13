package app.extras

import androidx.recyclerview.widget.DiffUtil
import com.pridevex.android.presentation.main.model.ExtraItem

class ExtraItemDiffCallback(
    private val oldItems: List<ExtraItem>,
    private val newItems: List<ExtraItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].identifier == newItems[newItemPosition].identifier

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
