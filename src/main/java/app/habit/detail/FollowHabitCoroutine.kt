/*
 * Follows a habit by scheduling its reminders, switching the screen state to UNFOLLOW and marking
 * the loaded habit as followed. It then reports a "Followed a habit" event to session tracking,
 * AppsFlyer and the Crashlytics debug log, and schedules the next reminder.
 */
package app.habit.detail

import app.habit.detail.HabitDetailViewModel.Companion.scheduleReminders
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

class FollowHabitCoroutine(private val viewModel: HabitDetailViewModel, private val habitId: String) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: HabitDetailViewModel, habitId: String, continuation: Continuation<*>?) : this(viewModel, habitId)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.scheduleReminders(habitId)
        viewModel.stateLiveData.value = HabitUiState.UNFOLLOW
        viewModel.habitLiveData.value?.isFollowing = true
        // This local shadows the constructor's habitId, so the event reports the loaded habit's
        // identifier, which is null when no habit is loaded.
        val habitId = viewModel.habitLiveData.value?.identifier
        val habitName = viewModel.habitLiveData.value?.name
        val data = mapOf("habit id" to habitId, "habit name" to habitName)
        val json = EventJson.createJson("Followed a habit", "name", data, "params")
        // Each id and name pair is also put onto the JSON object itself, in addition to whatever
        // createJson built from the same map.
        for ((key, value) in data) {
            json.put(key, value)
        }
        SessionRegistry.getInstance().trackEvent("Followed a habit", json)
        // With no held context the AppsFlyer call is skipped, while the other two reports still
        // run.
        AppContextHolder.context?.let {
            AppsFlyerLib.getInstance().logEvent(it, "Followed a habit", data)
        }
        (LoggerProvider.logger as CrashlyticsLogger).logDebug("LOG_EVENT", KeyBuilder.buildKey("Followed a habit", ":", data))
        viewModel.scheduleNextReminder(true)
    }
}
