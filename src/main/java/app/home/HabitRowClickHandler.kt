/*
 * Opens a habit row from the home screen. A locked row navigates with defaults, passing the "Home
 * Screen" source and false. An unlocked row slides to that habit's detail screen.
 */
package app.home

import app.navigation.AppNavDirections
import app.util.findNavControllerOrNull
import app.util.navigateWithDefaults
import app.util.navigateWithSlideAnimations
import com.pridevex.android.presentation.common.model.HabitRowItem
import com.pridevex.android.presentation.home.HomeFragment

class HabitRowClickHandler(private val homeFragment: HomeFragment) : Function1<HabitRowItem, Unit> {
    override fun invoke(habitRowItem: HabitRowItem) {
        homeFragment.run {
            if (habitRowItem.isLocked) {
                // Both branches use a safe call, so the tap does nothing when
                // findNavControllerOrNull returns null.
                findNavControllerOrNull()?.navigateWithDefaults(
                    "Home Screen",
                    false
                )
            } else {
                findNavControllerOrNull()?.navigateWithSlideAnimations(
                    AppNavDirections.ToHabitDetailDirections(habitRowItem.habitId)
                )
            }
        }
    }
}
