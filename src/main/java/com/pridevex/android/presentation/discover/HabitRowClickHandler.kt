/*
 * Handles taps on habit rows from the Discover fragment. Locked rows call navigateToScreen with
 * "Discover Screen", and unlocked rows open that habit's detail screen with slide animations.
 */
package com.pridevex.android.presentation.discover

import app.navigation.AppNavDirections
import app.util.findNavControllerOrNull
import app.util.navigateToScreen
import app.util.navigateWithSlideAnimations
import com.pridevex.android.presentation.common.model.HabitRowItem

class HabitRowClickHandler(private val fragment: DiscoverFragment) : Function1<HabitRowItem, Unit> {
    override fun invoke(it: HabitRowItem) {
        if (it.isLocked) {
            // If no navigation controller is found, the tap is ignored, and the same holds in the
            // unlocked branch.
            val navController = fragment.findNavControllerOrNull()
            if (navController != null) {
                navController.navigateToScreen("Discover Screen", false)
            }
        } else {
            val direction =
                AppNavDirections.ToHabitDetailDirections(it.habitId)
            val fragmentView = fragment.findNavControllerOrNull()
            if (fragmentView != null) {
                fragmentView.navigateWithSlideAnimations(direction)
            }
        }
    }
}
