/*
 * Turns a click on a class item in the Discover list into navigation. A paywall action opens the
 * paywall with the action's context. A class action opens the class screen. Every other action is
 * ignored.
 */
package com.pridevex.android.presentation.discover

import app.main.NavActions
import ui.findNavControllerOrNull
import app.util.navigateToPaywall
import app.util.navigateWithSlideAnimations
import com.pridevex.android.presentation.common.model.PracticeAction
import com.pridevex.android.presentation.common.model.PracticeItemContent

class ClassItemClickHandler(private val fragment: DiscoverFragment) : ((PracticeItemContent) -> Unit) {

    override fun invoke(item: PracticeItemContent) {
        when (item.action) {

            is PracticeAction.Paywall -> {
                findNavControllerOrNull(fragment)?.navigateToPaywall(item.action.context, false)
            }

            is PracticeAction.Clazz -> {
                // The current Discover screen title is passed along with the class id and the
                // dark-theme flag. With no nav controller, the click does nothing.
                findNavControllerOrNull(fragment)?.navigateWithSlideAnimations(
                    NavActions.breathArgs(
                        fragment.discoverViewModel.screenTitle(),
                        item.action.classId,
                        item.action.requireDarkTheme
                    )
                )
            }

            else -> Unit
        }
    }
}
