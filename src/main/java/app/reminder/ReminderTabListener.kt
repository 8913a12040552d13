/*
 * Keeps the reminder type tabs and the days panel in step. When a tab is selected, the days panel
 * slides out for tab 0 and slides in for any other tab, using the app's default animation
 * duration. The selected index is then written to the view model's typeState. Unselect and
 * reselect events do nothing.
 */
package app.reminder

import app.extensions.AppUtils
import com.pridevex.android.presentation.create_reminder.CreateReminderFragment
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.update

class ReminderTabListener(val fragment: CreateReminderFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The position is read from the tab layout, not from the tab argument, so the nullable tab
        // is never used.
        if (fragment.requireBinding().typeTabLayout.selectedTabPosition == 0) {
            YoYo.with(Techniques.SlideOutRight).duration(AppUtils.getDefaultAnimationDuration(fragment.resources).toLong()).playOn(fragment.requireBinding().daysConstraintLayout)
        } else {
            YoYo.with(Techniques.SlideInRight).duration(AppUtils.getDefaultAnimationDuration(fragment.resources).toLong()).playOn(fragment.requireBinding().daysConstraintLayout)
        }
        val viewModel = fragment.viewModel
        val selectedTabPosition = fragment.requireBinding().typeTabLayout.selectedTabPosition
        // typeState holds the raw tab index, the same scale on which loadReminder sets 1 for a new
        // reminder.
        viewModel.typeState.update { selectedTabPosition }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
