package app.main

import app.util.findNavControllerOrNull
import app.util.navigateToPaywall
import com.pridevex.android.presentation.main.MainFragment
import com.pridevex.android.presentation.main.model.ExtraItem

/**
 * Opens the paywall when an extra item with content is clicked
 */
class ExtraItemClickHandler(private val mainFragment: MainFragment) :
    (ExtraItem) -> Unit {
    override fun invoke(item: ExtraItem) {
        // Items without content are ignored, and the paywall always opens with the fixed "Favorite
        // Upsell" context.
        if (item.showContent) {
            mainFragment.findNavControllerOrNull()?.navigateToPaywall("Favorite Upsell", false)
        }
    }
}
