/*
 * Binds one ProductOption to a vertical product row: title, price, optional trial, tag and
 * comparison labels, and the selection arrow. The trial label's end padding and margin are chosen
 * from visibility set earlier in bind, so step order matters. Arrow taps report the option's
 * identifier through onCLick.
 */
package paywall

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.pridevex.android.databinding.ViewVerticalProductBinding
import extensions.dpToPx
import com.pridevex.android.R
import com.pridevex.android.presentation.paywall.model.ProductOption

class ProductOptionViewHolder(
    private val binding: ViewVerticalProductBinding,
    val onCLick: (String) -> Unit
): BaseProductOptionViewHolder(binding.root) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    override fun bind(item: ProductOption) {
        with(binding) {
            titleTextView.text = item.name

            trialTagTextView.isVisible = item.textTrial.isNotEmpty()
            // The text is set even when the label is hidden; free_trial is a format string filled
            // with textTrial.
            trialTagTextView.text = root.context.getString(R.string.free_trial).format(item.textTrial)

            valueTextView.text = item.price
            if (!item.textTag.isNullOrEmpty()) {
                tagTextView.isVisible = true
                tagTextView.text = item.textTag
            } else {
                tagTextView.isVisible = false
            }

            if (!item.compareText.isNullOrEmpty()) {
                subtitleTextView.isVisible = true
                subtitleTextView.text = item.compareText
            } else {
                subtitleTextView.isVisible = false
            }

            // This reads the visibility set above, so it must run after the trial and tag checks.
            if (trialTagTextView.isVisible) {
                // first: end padding in px, second: end margin in px
                val padding: Pair<Float, Int> = if (tagTextView.isVisible) {
                    // With the tag shown, the label gets 32dp end padding and a negative 20dp end
                    // margin.
                    Pair(root.context.dpToPx(32.0f), -root.context.dpToPx(20.0f).toInt())
                } else {
                    Pair(root.context.dpToPx(12.0f), root.context.dpToPx(32.0f).toInt())
                }

                // Bottom padding reuses paddingTop, so top and bottom padding end up equal.
                trialTagTextView.setPaddingRelative(
                    trialTagTextView.paddingStart,
                    trialTagTextView.paddingTop,
                    padding.first.toInt(),
                    trialTagTextView.paddingTop
                )

                val layoutParams = trialTagTextView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginEnd = padding.second
                trialTagTextView.layoutParams = layoutParams
            }

            arrowImageView.isSelected = item.selected
            // The listener is replaced on each bind, so a recycled holder reports only its current
            // item.
            arrowImageView.setOnClickListener {
                onCLick(item.identifier)
            }
        }
    }

}
