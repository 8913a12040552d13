/*
 * Shows ProductOption items using one of two card layouts. The choice is made by the viewType
 * given to the adapter, not per item: if it equals HorizontalProductViewHolder.DEFAULT_VIEW_TYPE,
 * rows use the horizontal card, and otherwise the vertical ProductOptionViewHolder. Both layouts
 * are bound by hand through findRequired, which throws when a view id is missing. Binding then
 * goes to the holder's bind method through BaseProductOptionViewHolder, and the onClick callback
 * is passed to every holder.
 */
package paywall

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pridevex.android.databinding.ViewHorizontalProductBinding
import com.pridevex.android.databinding.ViewVerticalProductBinding
import android.view.LayoutInflater
import app.util.AppUtils
import com.pridevex.android.R
import com.pridevex.android.presentation.paywall.model.ProductOption

class ProductAdapter(
  val values: List<ProductOption>,
  val viewType: Int,
  val onClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  override fun getItemCount(): Int = values.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast requires every holder this adapter creates to extend BaseProductOptionViewHolder;
    // any other type throws ClassCastException here.
    val baseProductOptionViewHolder = holder as BaseProductOptionViewHolder
    baseProductOptionViewHolder.bind(values[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // The viewType parameter from RecyclerView is not used; getItemViewType is not overridden, so
    // RecyclerView always passes 0 and the constructor field alone decides the layout.
    if (this.viewType == HorizontalProductViewHolder.DEFAULT_VIEW_TYPE) {
      val root = LayoutInflater.from(parent.context).inflate(R.layout.view_horizontal_product, parent, false)
      return HorizontalProductViewHolder(
          ViewHorizontalProductBinding(
              root as ConstraintLayout,
              root.findRequired(R.id.bottomExtraTextView),
              root.findRequired(R.id.containerConstraintLayout),
              root,
              root.findRequired(R.id.selectedImageView),
              root.findRequired(R.id.selectionView),
              root.findRequired(R.id.tagTextView),
              root.findRequired(R.id.titleTextView),
              root.findRequired(R.id.trialTextView),
              root.findRequired(R.id.valueTextView)),
          onClick)
    } else {
      // Any viewType other than the horizontal one falls through to the vertical layout, so an
      // unknown value does not fail.
      val root = LayoutInflater.from(parent.context).inflate(R.layout.view_vertical_product, parent, false)
      return ProductOptionViewHolder(
          ViewVerticalProductBinding(
              root as ConstraintLayout,
              root.findRequired(R.id.arrowImageView),
              root.findRequired(R.id.containerConstraintLayout),
              root,
              root.findRequired(R.id.subtitleTextView),
              root.findRequired(R.id.tagTextView),
              root.findRequired(R.id.titleTextView),
              root.findRequired(R.id.trialTagTextView),
              root.findRequired(R.id.valueTextView)),
          onClick)
    }

  }

  /**
   * The reified T makes each call cast to the type its parameter expects. An absent view gives
   * null and reaches missingId, while a view of the wrong type throws ClassCastException.
   */
  private inline fun <reified T : View> View.findRequired(id: Int): T =
      (AppUtils.findDescendantView(this, id) as T?) ?: this.missingId(id)
}
