/*
 * Turns a tap on an FAQ list row into navigation from the given fragment. An FAQ row navigates
 * with the item passed as its argument, and the contact-us row navigates without arguments. If the
 * fragment has no nav controller, the safe call drops the tap silently.
 */
package app.settings

import app.navigation.AppNavDirections
import app.util.findNavControllerOrNull
import app.util.navigateWithSlideAnimations
import com.pridevex.android.presentation.me.model.UiContactUs
import com.pridevex.android.presentation.me.model.UiFaq
import com.pridevex.android.presentation.me.model.UiFaqItemView
import com.pridevex.android.presentation.settings.FaqListFragment

class FaqItemClickHandler(
    private val fragment: FaqListFragment
) : (UiFaqItemView) -> Unit {

    override fun invoke(item: UiFaqItemView) {
        // Item types other than these two match no branch and do nothing.
        when (item) {
            is UiFaq -> fragment.findNavControllerOrNull()?.navigateWithSlideAnimations(
                AppNavDirections.ToFaqDirections(
                    item,
                )
            )
            is UiContactUs -> fragment.findNavControllerOrNull()?.navigateWithSlideAnimations(
                AppNavDirections.toContactUsDirections()
            )
        }
    }
}
