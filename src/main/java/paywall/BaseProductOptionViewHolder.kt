/*
 * Sealed base for product-option row holders; each subclass binds one ProductOption to its view.
 */
package paywall

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pridevex.android.presentation.paywall.model.ProductOption

sealed class BaseProductOptionViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: ProductOption)
}
