/*
 * Flips one week day of the shown reminder on or off.
 */
package exercise.player

import com.pridevex.android.domain.model.legacy.WeekDay

class ToggleDayCoroutine(
    private val viewModel:MakeHabitViewModel,
    private val day : WeekDay
) {
    fun toggle() {
        // A day absent from the map counts as off, so toggling turns it on.
        val isActive = viewModel.reminderLiveData.value?.days?.get(day) ?: false
        // Assigns a new map with that day's flag flipped; skipped when no reminder is loaded.
        viewModel.reminderLiveData.value?.let { it.days = it.days + (day to !isActive) }
    }
}
