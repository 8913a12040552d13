package com.pridevex.android.presentation.discover

import app.main.NavActions
import ui.findNavControllerOrNull
import app.util.navigateWithSlideAnimations
import com.pridevex.android.presentation.common.model.PracticeAction
import com.pridevex.android.presentation.common.model.PracticeItemContent

/**
 * Handles clicks on breathing items. Only BreathHold and MaxExhale navigate, and any other action
 * is ignored.
 */
class BreathingActionHandler(private val fragment: DiscoverFragment) : ((PracticeItemContent) -> Unit) {

    /**
     * Handles clicks on breathing items and navigates to corresponding screens based on action type.
     * Supports navigation to Breath Hold and Max Exhale screens.
     */
    override fun invoke(item: PracticeItemContent) {
        when (item.action) {
            is PracticeAction.BreathHold -> {
                // No navigation happens when no NavController is found for the fragment.
                findNavControllerOrNull(fragment)?.navigateWithSlideAnimations(NavActions.toBreathHold())
            }

            is PracticeAction.MaxExhale -> {
                findNavControllerOrNull(fragment)?.navigateWithSlideAnimations(NavActions.toMaxExhale())
            }

            else -> Unit
        }
    }
}
