/*
 * Binds a list of two-habit rows to a RecyclerView, filling the left and right cells through the
 * view holder and routing a tap on either cell to onItemClick with that habit.
 */
package app.habits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridevex.android.databinding.ViewHabitRowBinding
import com.pridevex.android.presentation.common.model.HabitRow
import com.pridevex.android.presentation.common.model.HabitRowItem

class HabitRowAdapter(var items: List<HabitRow>, private val onItemClick: (HabitRowItem) -> Unit)
  : RecyclerView.Adapter<HabitRowViewHolder>() {

  override fun getItemCount() = items.size

  override fun onBindViewHolder(holder: HabitRowViewHolder, position: Int) {

    with(holder) {
      val habitRow = items[position]
      val lastItem = position == items.size - 1 // Pour la dernière ligne pas de padding bas
      bindHabit(binding.leftHabit, habitRow.left)
      bindHabit(binding.rightHabit, habitRow.right)
      // Every row except the last gets bottomPadding; for example, with 4 rows only position 3
      // gets 0.
      binding.root.setPadding( binding.root.paddingLeft, binding.root.paddingTop, binding.root.paddingRight, if (lastItem) 0 else bottomPadding )
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    HabitRowViewHolder(
      ViewHabitRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
      leftClickListener = { items.getOrNull(it)?.let { row -> onItemClick(row.left) } },
      rightClickListener = { items.getOrNull(it)?.right?.apply { onItemClick(this) } })
}
