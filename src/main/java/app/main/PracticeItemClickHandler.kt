/*
 * Turns a tapped practice item into navigation from the main fragment, choosing the destination by
 * the type of the item's action. A paywall opens with the action's context, the max-exhale and
 * breath-hold screens open without arguments, and exercises and classes open with their id,
 * context and dark-theme flag.
 */
package app.main

import app.util.findNavControllerOrNull
import app.util.navigateToPaywall
import app.util.navigateWithSlideAnimations
import com.pridevex.android.presentation.common.model.PracticeAction
import com.pridevex.android.presentation.common.model.PracticeItemContent
import com.pridevex.android.presentation.main.MainFragment

/**
 * Navigates to the screen that matches the action of a clicked practice item
 */
class PracticeItemClickHandler(private val mainFragment: MainFragment) :
    (PracticeItemContent) -> Unit {
    
    override fun invoke(item: PracticeItemContent) {
        val action = item.action
        // An action type not matched by any branch below falls through with no navigation.
        if (action is PracticeAction.Paywall) {
            // If the fragment has no navigation controller, this and every other branch does
            // nothing.
            mainFragment.findNavControllerOrNull()?.navigateToPaywall(action.context, false)
        } else if (action is PracticeAction.MaxExhale) {
            mainFragment.findNavControllerOrNull()?.navigateWithSlideAnimations(NavActions.toMaxExhale())
        } else if (action is PracticeAction.BreathHold) {
            mainFragment.findNavControllerOrNull()?.navigateWithSlideAnimations(NavActions.toBreathHold())
        } else if (action is PracticeAction.Exercise) {
            mainFragment.findNavControllerOrNull()?.navigateWithSlideAnimations(
                NavActions.timerArgs(action.context, action.exerciseId, action.requireDarkTheme)
            )
        } else if (action is PracticeAction.Clazz) {
            mainFragment.findNavControllerOrNull()?.navigateWithSlideAnimations(
                NavActions.breathArgs(action.context, action.classId, action.requireDarkTheme)
            )
        }
    }
}
