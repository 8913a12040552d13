@file:JvmName("BrazeCardClicks")

package app.click

import android.view.View
import com.braze.models.cards.Card
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.widget.BaseCardView

/**
 * The click a Braze news-feed card view gives itself, through the card views' public API: the card is
 * marked read, the click logged and the card's url opened by the Braze deep link handler.
 */
fun onBrazeCardClick(cardView: BaseCardView<*>, card: Card, view: View) {
    card.isIndicatorHighlighted = true
    cardView.setCardViewedIndicator(cardView.imageSwitcher, card)
    val url = card.url ?: return
    card.logClick()
    BrazeDeeplinkHandler.getInstance()
        .createUriActionFromUrlString(url, null, card.openUriInWebView, card.channel)
        ?.execute(view.context)
}
