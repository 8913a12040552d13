/*
 * Compares two row lists for DiffUtil. Rows are the same item when both left and right habit ids
 * match, and unchanged when the rows are equal.
 */
package app.habits

import androidx.recyclerview.widget.DiffUtil
import com.pridevex.android.presentation.common.model.HabitRow

class HabitRowDiffCallback(private val oldList: List<HabitRow>, private val newItems: List<HabitRow>)
  : DiffUtil.Callback() {

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
    oldList[oldItemPosition] == newItems[newItemPosition]

  // Rows are the same when the habit ids on both sides match
  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
    oldList[oldItemPosition].left.habitId == newItems[newItemPosition].left.habitId &&
      oldList[oldItemPosition].right?.habitId == newItems[newItemPosition].right?.habitId

  override fun getNewListSize() = newItems.size

  override fun getOldListSize() = oldList.size
}
