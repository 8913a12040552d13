/*
 * Toggles one weekday in the pending list, removing it if present and appending it otherwise. For
 * a followed habit with no blocked exercises, the state becomes UPDATE when the list differs from
 * the saved days and UNFOLLOW when it matches.
 */
package app.habit.detail

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.pridevex.android.domain.model.legacy.WeekDay
import com.pridevex.android.presentation.habits.model.HabitUiState

class ToggleDayCoroutine(private val viewModel: HabitDetailViewModel, private val day: String) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: HabitDetailViewModel, day: String, continuation: Continuation<*>?) : this(viewModel, day)

    override suspend fun invoke(scope: CoroutineScope) {
        val currentDays = (viewModel.weekDaysLiveData.value ?: listOf()).map { it }.toMutableList()
        // day is compared as given against each day's lowercased toString(), so a value containing
        // capitals matches nothing and is appended again.
        val intIndex = currentDays.indexOfFirst { it.toString().lowercase() == day }
        if (intIndex >= 0) {
            currentDays.removeAt(intIndex)
        } else {
            currentDays.add(WeekDay.fromString(day))
        }
        viewModel.weekDaysLiveData.value = currentDays.toList()
        if (viewModel.habitLiveData.value?.hasBlockedExercises == false) {
            if (viewModel.habitLiveData.value?.isFollowing == true) {
                // The list comparison is order-sensitive: with saved days [MONDAY, WEDNESDAY],
                // turning Monday off and on again gives [WEDNESDAY, MONDAY], which still shows
                // UPDATE.
                viewModel.stateLiveData.value = if (currentDays != viewModel.habitLiveData.value?.weekDays) HabitUiState.UPDATE else HabitUiState.UNFOLLOW
            }
        }
    }
}
