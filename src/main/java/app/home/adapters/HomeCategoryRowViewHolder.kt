/*
 * Binds one side of a category row so the card shows its item's title and tint and forwards taps
 * with that item.
 */
package app.home.adapters

import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.CategoryCardBinding
import app.click.ViewClickHandler
import androidx.core.content.ContextCompat as ColorResources
import app.extensions.context
import com.pridevex.android.R
import com.pridevex.android.presentation.home.model.HomeCategoryRowItem
import com.google.android.material.card.MaterialCardView

class HomeCategoryRowViewHolder(val binding: CategoryCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val viewType = 0
    }

    /**
     * The tint is the item's w500ColorRes resolved through ContextCompat as a color state list.
     */
    fun bindRow(
        cardBinding: CategoryCardBinding,
        item: HomeCategoryRowItem?,
        onCategoryClicked: (HomeCategoryRowItem) -> Unit
    ) {
        // A Real item is titled with its name; any other item, null included, gets the string
        // resource all. A null item makes the card INVISIBLE, keeping its space in the row, and
        // returns before listener, text and tint are touched, so those stay as the last bind left
        // them.
        val (itemForState, title) = when (item) {
            is HomeCategoryRowItem.Real -> item to item.name
            else -> item to (cardBinding.root as MaterialCardView).context.getString(R.string.all)
        }
        (cardBinding.root as MaterialCardView).isInvisible = itemForState == null
        (itemForState ?: return).let { categoryItem ->
            (cardBinding.root as MaterialCardView).setOnClickListener(
                ViewClickHandler(
                    onCategoryClicked,
                    categoryItem
                )
            )
            (cardBinding.primaryView as TextView).text = title
            (cardBinding.secondaryView as MaterialCardView).backgroundTintList = ColorResources.getColorStateList(
                context, categoryItem.w500ColorRes
            )
        }
    }
}
