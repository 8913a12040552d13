/*
 * Displays FAQ items as rows in a RecyclerView, each row a single TextView. onCreateViewHolder
 * builds a holder that carries the adapter's onClick, and onBindViewHolder fills in the question
 * text and a click listener for the bound item.
 */
package app.me.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleTextBinding
import app.click.ClickDispatcher
import com.pridevex.android.R
import com.pridevex.android.presentation.me.model.UiFaqItemView
import java.util.Objects

class FaqAdapter(
    var items: List<UiFaqItemView>,
    val onClick: (UiFaqItemView) -> Unit
) : RecyclerView.Adapter<FaqViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val item = items[position]
        holder.binding.textView.text = item.question
        // A new listener is built on every bind from the holder and the item now at this position.
        holder.binding.textView.setOnClickListener(ClickDispatcher(holder, item))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FaqViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.view_faq_question,
            parent,
            false
        )
        Objects.requireNonNull(view, "rootView")
        // The layout's root view must itself be a TextView, otherwise this cast throws.
        val binding = SingleTextBinding(view as TextView, 0)
        return FaqViewHolder(binding, onClick)
    }
}
