package app.practice.ui

import android.content.res.ColorStateList

import com.pridevex.android.presentation.common.view.SwipeLayout

import app.binding.PracticeCardBinding

/**
 * Passes cardHolder.g() to the callbacks rather than the position argument.
 */
class PracticeSwipeListener(
    private val cardHolder: PracticeCardViewHolder,
    private val cardBinding: PracticeCardBinding
) : SwipeLayout.SwipeListener {

    override fun onSwipeOpened(position: Int, fromUser: Boolean) {
        cardHolder.onSwipeOpenedCallback(cardHolder.g())
        // Colour 0 is fully transparent, which hides the ripple while the card is open. onClose
        // restores it.
        cardBinding.card.rippleColor = ColorStateList.valueOf(0)
    }

    override fun onClose() {
        cardHolder.onSwipeClosedCallback(cardHolder.g())
        cardBinding.card.rippleColor = cardHolder.defaultRippleColor
    }

}
