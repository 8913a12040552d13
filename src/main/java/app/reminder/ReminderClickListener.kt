/*
 * Handles clicks on the create-reminder screen, choosing its behaviour from the type given at
 * construction and acting through the fragment's view model and navigation controller. Deletion
 * depends on the reminder kind, then records an analytics event and marks the view model finished.
 * Day chips toggle membership in the selected-days state.
 */
package app.reminder

import android.view.View
import app.logging.LoggerProvider
import app.premium.AppContextHolder
import app.state.SessionRegistry
import app.util.AppUtils
import app.util.findNavControllerOrNull
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.presentation.create_reminder.CreateReminderFragment
import kotlinx.coroutines.flow.update
import org.json.JSONObject

// 0 and 1 - navigate back, 2 - delete reminder, 3 - save reminder,
// anything else - toggle the tapped day
internal class ReminderClickListener(private val fragment: CreateReminderFragment, private val type: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                fragment.findNavControllerOrNull()?.popBackStack()
            }
            1 -> {
                fragment.findNavControllerOrNull()?.popBackStack()

            }
            2 -> {
                val reminder = fragment.viewModel.reminderData?.reminder
                // Without a reminder identifier nothing happens, including no analytics and no
                // markFinished.
                reminder?.identifier?.let { id ->
                    when {
                        fragment.viewModel.isHabit() -> fragment.viewModel.getRepository().removeHabit(id)
                        fragment.viewModel.isJustToday() -> fragment.viewModel.getRepository().completeForDay(AppUtils.todayString(), id)
                        fragment.viewModel.isRecommendation() -> fragment.viewModel.getRepository().removeRecommendation(id)
                    }

                    // An event is sent only when analyticsLabel(true) returns a key. The same
                    // params go to the session registry as JSON, to AppsFlyer when an app context
                    // is held, and to the logger.
                    fragment.viewModel.analyticsLabel(true)?.let { key ->
                        val eventParams = fragment.viewModel.buildAnalyticsParams()
                        SessionRegistry.getInstance().record(key, JSONObject().apply {
                            eventParams.forEach { (k, v) -> put(k, v) }
                        })
                        AppContextHolder.context?.let { appContext ->
                            AppsFlyerLib.getInstance().logEvent(appContext, key, eventParams)
                        }
                        LoggerProvider.logger.event("$key:${eventParams}")
                    }

                    fragment.viewModel.markFinished()
                }
            }
            3 -> {
                fragment.viewModel.saveReminder()
            }
            else -> {
                val tag = v!!.tag as String
                // A tag that is already selected is removed; otherwise it is appended.
                val selectedDay = fragment.viewModel.daysState.value.firstOrNull{ it == tag }
                fragment.viewModel.daysState.update {
                    if (selectedDay == null) {
                        fragment.viewModel.daysState.value + tag
                    } else {
                        fragment.viewModel.daysState.value - tag
                    }
                }
            }
        }
    }
}
