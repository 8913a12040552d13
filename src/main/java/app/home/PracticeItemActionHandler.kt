/*
 * Passes a tapped practice item's action straight to the home fragment's handlePracticeAction; the
 * rest of the item's content is not used.
 */
package app.home

import com.pridevex.android.presentation.common.model.PracticeItemContent
import com.pridevex.android.presentation.home.HomeFragment

class PracticeItemActionHandler(private val homeFragment: HomeFragment) :
    Function1<PracticeItemContent, Unit> {
    override fun invoke(item: PracticeItemContent) {
        homeFragment.handlePracticeAction(item.action)
    }
}
