/*
 * Renders BottomSheetOptions as one CheckedTextView row per option, built in code rather than
 * inflated. Each row takes its title and checked state from the option at its position.
 */
package options

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.options.SelectableOption
import com.pridevex.android.presentation.common.view.bottomsheet_list.model.BottomSheetOptions

/** Lists the sheet's options as checkable rows; a tap hands the option and its position to onClick. */
class OptionsAdapter(
    private val sheetOptions: BottomSheetOptions,
    private val onClick: (SelectableOption, Int) -> Unit
) : RecyclerView.Adapter<OptionsAdapter.ViewHolder>() {

    class ViewHolder(val textView: CheckedTextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(CheckedTextView(parent.context).apply {
        /**
         * Full width, so the whole row across the sheet takes the tap.
         */
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = sheetOptions.options[position]
        holder.textView.text = option.title
        holder.textView.isChecked = option.selected
        // Reads bindingAdapterPosition when the click happens rather than capturing position, so
        // the index is the row's current one. It can be RecyclerView.NO_POSITION (-1) once the row
        // is unbound.
        holder.textView.setOnClickListener { onClick(option, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = sheetOptions.options.size
}
