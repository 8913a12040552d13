/*
 * Turns a click on an exercise item in the Discover list into navigation. A paywall action opens
 * the paywall with the action's context. An exercise action opens the timer screen. Every other
 * action is ignored.
 */
package com.pridevex.android.presentation.discover

import app.main.NavActions
import ui.findNavControllerOrNull
import app.util.navigateToPaywall
import app.util.navigateWithSlideAnimations
import com.pridevex.android.presentation.common.model.PracticeAction
import com.pridevex.android.presentation.common.model.PracticeItemContent

class ExerciseItemClickHandler(private val fragment: DiscoverFragment) : ((PracticeItemContent) -> Unit) {

    override fun invoke(item: PracticeItemContent) {
        when (item.action) {

            is PracticeAction.Paywall -> {
                findNavControllerOrNull(fragment)?.navigateToPaywall(item.action.context, false)
            }

            is PracticeAction.Exercise -> {
                // Exercise items open the timer screen rather than the class screen, passing the
                // Discover title, exercise id and dark-theme flag. With no nav controller, the
                // click does nothing.
                findNavControllerOrNull(fragment)?.navigateWithSlideAnimations(
                    NavActions.timerArgs(
                        fragment.discoverViewModel.screenTitle(),
                        item.action.exerciseId,
                        item.action.requireDarkTheme
                    )
                )
            }

            else -> Unit
        }
    }
}
