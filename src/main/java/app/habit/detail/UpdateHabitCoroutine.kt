/*
 * Saves changed days for a habit that is already followed. Its reminders are cancelled and
 * scheduled again, and the pending weekDaysLiveData list becomes the habit's weekDays. The habit
 * is marked as followed, an "Updated a followed habit" event goes to session tracking, AppsFlyer
 * and the Crashlytics debug log, and the next reminder is scheduled.
 */
package app.habit.detail

import app.habit.detail.HabitDetailViewModel.Companion.scheduleReminders
import app.habit.detail.HabitDetailViewModel.Companion.cancelReminders
import app.habit.detail.HabitDetailViewModel.Companion.scheduleNextReminder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider
import app.premium.AppContextHolder
import app.premium.EventJson
import app.premium.KeyBuilder
import app.state.SessionRegistry
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.presentation.habits.model.HabitUiState

class UpdateHabitCoroutine(private val viewModel: HabitDetailViewModel, private val habitId: String) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: HabitDetailViewModel, habitId: String, continuation: Continuation<*>?) : this(viewModel, habitId)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cancelReminders(habitId)
        viewModel.scheduleReminders(habitId)
        viewModel.stateLiveData.value = HabitUiState.UNFOLLOW
        // After this copy, ToggleDayCoroutine compares later toggles against these days, so an
        // unchanged list shows UNFOLLOW again; a null pending list saves an empty one.
        viewModel.habitLiveData.value?.weekDays = viewModel.weekDaysLiveData.value ?: listOf()
        viewModel.habitLiveData.value?.isFollowing = true
        // As in the follow handler, this local shadows habitId, so the event reports the loaded
        // habit's identifier rather than the constructor argument.
        val habitId = viewModel.habitLiveData.value?.identifier
        val habitName = viewModel.habitLiveData.value?.name
        val data = mapOf("habit id" to habitId, "habit name" to habitName)
        val json = EventJson.createJson("Updated a followed habit", "name", data, "params")
        for ((key, value) in data) {
            json.put(key, value)
        }
        SessionRegistry.getInstance().trackEvent("Updated a followed habit", json)
        AppContextHolder.context?.let {
            AppsFlyerLib.getInstance().logEvent(it, "Updated a followed habit", data)
        }
        (LoggerProvider.logger as CrashlyticsLogger).logDebug("LOG_EVENT", KeyBuilder.buildKey("Updated a followed habit", ":", data))
        // Passes false here, where FollowHabitCoroutine passes true.
        viewModel.scheduleNextReminder(false)
    }
}
