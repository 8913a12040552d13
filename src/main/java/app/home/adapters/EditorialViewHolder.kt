/*
 * Holds the editorial card binding and button callback, and applies an entry's explicit text
 * color.
 */
package app.home.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding.AnimatedCardBinding
import com.pridevex.android.presentation.home.model.HomeEditorialData

class EditorialViewHolder(
    val binding: AnimatedCardBinding,
    val onButtonClick: (data: HomeEditorialData, index: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val viewType = 0
    }

    /**
     * Returns true after coloring footerText and subtitleText; a null textColor leaves both as
     * they were and returns false.
     */
    fun applyTextColor(data: HomeEditorialData): Boolean {
        return data.textColor?.let { color ->
            binding.footerText.setTextColor(color)
            binding.subtitleText.setTextColor(color)
            true
        } ?: false
    }

}
