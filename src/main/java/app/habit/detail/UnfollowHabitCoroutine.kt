/*
 * Unfollows a habit by cancelling its reminders, switching the screen state to FOLLOW and clearing
 * isFollowing on the loaded habit. It then reports an "UnFollowed a habit" event to session
 * tracking, AppsFlyer and the Crashlytics debug log, and unlike following it schedules no next
 * reminder.
 */
package app.habit.detail

import app.habit.detail.HabitDetailViewModel.Companion.cancelReminders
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

class UnfollowHabitCoroutine(private val viewModel: HabitDetailViewModel, private val habitId: String) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: HabitDetailViewModel, habitId: String, continuation: Continuation<*>?) : this(viewModel, habitId)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cancelReminders(habitId)
        viewModel.stateLiveData.value = HabitUiState.FOLLOW
        viewModel.habitLiveData.value?.isFollowing = false
        // This local shadows the constructor argument, so the event carries the loaded habit's
        // identifier, or null when no habit is loaded.
        val habitId = viewModel.habitLiveData.value?.identifier
        val habitName = viewModel.habitLiveData.value?.name
        val data = mapOf("habit id" to habitId, "habit name" to habitName)
        val json = EventJson.createJson("UnFollowed a habit", "name", data, "params")
        // The id and name pairs are also put straight onto the event JSON.
        for ((key, value) in data) {
            json.put(key, value)
        }
        SessionRegistry.getInstance().trackEvent("UnFollowed a habit", json)
        // With no held context the AppsFlyer call is skipped, while session tracking and the debug
        // log still run.
        AppContextHolder.context?.let {
            AppsFlyerLib.getInstance().logEvent(it, "UnFollowed a habit", data)
        }
        (LoggerProvider.logger as CrashlyticsLogger).logDebug("LOG_EVENT", KeyBuilder.buildKey("UnFollowed a habit", ":", data))
    }
}
