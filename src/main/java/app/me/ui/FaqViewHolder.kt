/*
 * Holds a FAQ row's binding and the adapter's click callback; the bound TextView is the row's item
 * view.
 */
package app.me.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleTextBinding
import com.pridevex.android.presentation.me.model.UiFaqItemView

class FaqViewHolder(
    val binding: SingleTextBinding,
    val onClick: (UiFaqItemView) -> Unit
) : RecyclerView.ViewHolder(binding.textView)
