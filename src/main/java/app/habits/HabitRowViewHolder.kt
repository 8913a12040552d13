/*
 * Holds one row of two habit cells and fills each from a HabitRowItem: text, a center-cropped
 * image with rounded corners loaded by Glide, one circle per category color, and a lock marker.
 * Dimensions are read from resources once per holder. Click listeners set in init pass the current
 * adapter position to the callbacks the adapter supplies.
 */
package app.habits

import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.pridevex.android.databinding.ViewHabitItemBinding
import com.pridevex.android.databinding.ViewHabitRowBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.HabitRowItem
import com.bumptech.glide.Glide

class HabitRowViewHolder(val binding: ViewHabitRowBinding,
  val leftClickListener: (Int) -> Unit,
  val rightClickListener: (Int) -> Unit)
  : RecyclerView.ViewHolder(binding.root) {

  /**
   * Read here but applied by the adapter, which uses it on every row but the last.
   */
  val bottomPadding = itemView.context.resources.getDimension(R.dimen.habitRowBottomPadding).toInt()

  val topImageRadius = itemView.context.resources.getDimension(R.dimen.habitTopImageRadius)
  val bottomImageRadius = itemView.context.resources.getDimension(R.dimen.habitBottomImageRadius)

  private val categoriesCircleSize =
    itemView.context.resources.getDimensionPixelSize(R.dimen.habitCategoriesCircleSize)
  private val categoriesCircleStartMargin =
    itemView.context.resources.getDimensionPixelSize(R.dimen.habitCategoriesCircleStartMargin)

  init {
    // bindingAdapterPosition is read at click time, so the callback gets the row's current
    // position rather than the one it had when bound.
    binding.leftHabit.root.setOnClickListener { leftClickListener(bindingAdapterPosition) }
    binding.rightHabit.root.setOnClickListener { rightClickListener(bindingAdapterPosition) }
  }

  fun bindHabit(habitBinding: ViewHabitItemBinding, habitRowItem: HabitRowItem?) {
    // A missing item makes the cell INVISIBLE rather than GONE, so it keeps its space in the
    // layout.
    habitBinding.root.visibility = when(habitRowItem) { null -> INVISIBLE else -> VISIBLE }
    habitRowItem?.also {
      with(habitBinding) {
        actionButton.text = it.title
        titleText.text = it.description
        Glide.with(itemView.context).load(it.image)
          .transform(CenterCrop(), GranularRoundedCorners(topImageRadius, topImageRadius, bottomImageRadius, bottomImageRadius))
          .into(iconView)
        // Drop the circles of a previous bind, the last child stays
        if (tabsView.childCount > 1) tabsView.removeViews(0, tabsView.childCount - 1)
        // Each circle is inserted at index 0, so colors end up reversed and placed before the
        // child kept from the layout. For example, colors [a, b] give b, a, then that child.
        it.categoryColors.forEach { color ->
          tabsView.addView(View(itemView.context).also {
            it.setBackgroundResource(R.drawable.shape_circle_24dp)
            it.backgroundTintList = it.context.getColorStateList(color)
          }, 0, LinearLayout.LayoutParams(categoriesCircleSize, categoriesCircleSize).also {
            it.marginStart = categoriesCircleStartMargin
          })
        }
          premiumImageView.visibility = when(it.isLocked) { true -> VISIBLE else -> GONE }
      }
    }
  }
}
