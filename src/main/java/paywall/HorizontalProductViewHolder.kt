/*
 * Binds one ProductOption into a horizontal product card. Name, price, tag and comparison text
 * come from the option. The trial and selection views are shown or hidden from the option's
 * fields, and a click handler wrapping this holder and the item is set on the card container.
 */
package paywall

import android.view.View
import app.click.ViewClickHandler
import com.pridevex.android.databinding.ViewHorizontalProductBinding
import app.extensions.HolderContext
import com.pridevex.android.R
import com.pridevex.android.presentation.paywall.model.ProductOption

class HorizontalProductViewHolder(
  val binding: ViewHorizontalProductBinding,
  val onCLick: (String) -> Unit
) : BaseProductOptionViewHolder(binding.root) {

  companion object {
    /**
     * ProductAdapter compares its own viewType with this value to decide whether to create this
     * holder.
     */
    const val DEFAULT_VIEW_TYPE = 0
  }

  override fun bind(item: ProductOption) {
    binding.titleTextView.text = item.name

    binding.trialTextView.visibility = if (item.textTrial.isNotEmpty()) {
      View.VISIBLE
    } else {
      View.GONE
    }

    // The resource is a format template whose single argument is textTrial; it is filled in even
    // when the view is hidden.
    binding.trialTextView.text = HolderContext.contextOf(this).getString(R.string.free_trial_two_lines)
        .format(item.textTrial)

    binding.valueTextView.text = item.price

    // An empty tag is turned into null, so the view shows no text; the same rule applies to
    // compareText below.
    binding.tagTextView.text =
        if (item.textTag.isNullOrEmpty()) null else item.textTag

    binding.bottomExtraTextView.text =
        if (item.compareText.isNullOrEmpty()) null else item.compareText

    // The selection overlay and the check image are driven by the same flag, so they always appear
    // or disappear together.
    binding.selectionView.visibility = if (item.selected) {
      View.VISIBLE
    } else {
      View.GONE
    }
    binding.selectedImageView.visibility = if (item.selected) {
      View.VISIBLE
    } else {
      View.GONE
    }
    // The listener is replaced on every bind, so a recycled card reports the item it currently
    // shows.
    binding.containerConstraintLayout.setOnClickListener(
        ViewClickHandler(this, item)
    )
  }
}
