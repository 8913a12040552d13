package app.extras

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridevex.android.presentation.main.model.ExtraItem
import main.ExtraItemViewHolder

/** The tiles after the shortcuts: add more (premium) or locked (free). */
class ExtraItemAdapter(
    @JvmField var items: List<ExtraItem>,
    private val onItemClick: (ExtraItem) -> Unit
) : RecyclerView.Adapter<ExtraItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ExtraItemViewHolder(parent, onItemClick)

    override fun onBindViewHolder(holder: ExtraItemViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size
}
