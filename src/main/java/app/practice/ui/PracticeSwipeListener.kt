/*
 * Relays a card's swipe open and close events to the holder's callbacks, and hides the card's
 * ripple while the card is open.
 */
package app.practice.ui

import android.content.res.ColorStateList

import com.pridevex.android.presentation.common.view.SwipeLayout

import com.pridevex.android.databinding.ViewPracticeItemContentBinding

/**
 * Passes cardHolder.bindingAdapterPosition to the callbacks rather than the position argument.
 */
class PracticeSwipeListener(
    private val cardHolder: PracticeCardViewHolder,
    private val cardBinding: ViewPracticeItemContentBinding
) : SwipeLayout.SwipeListener {

    override fun onSwipeOpened(position: Int, fromUser: Boolean) {
        // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) if the holder is no longer
        // bound.
        cardHolder.onSwipeOpenedCallback(cardHolder.bindingAdapterPosition)
        // A ColorStateList of color 0 is fully transparent, so taps on the opened card show no
        // ripple.
        cardBinding.card.rippleColor = ColorStateList.valueOf(0)
    }

    override fun onClose() {
        cardHolder.onSwipeClosedCallback(cardHolder.bindingAdapterPosition)
        cardBinding.card.rippleColor = cardHolder.defaultRippleColor
    }

}
