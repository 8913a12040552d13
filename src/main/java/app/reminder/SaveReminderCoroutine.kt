/*
 * Stores the reminder built on the create screen through one of three repository calls. The view
 * model's mode checks pick the call, tried in this order: habit, just-today, recommendation. Each
 * path reads the hour and minute from timeState and formats them with formatTime; the habit path
 * also saves the selected days. If an analytics label exists, the same event then goes to the
 * session registry as JSON, to AppsFlyer when an app context is present, and to the Crashlytics
 * logger as a joined key. markFinished runs last. Nothing at all happens when reminderData is
 * null.
 */
package app.reminder

import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider
import app.premium.AppContextHolder
import app.premium.KeyBuilder
import app.state.SessionRegistry
import app.util.AppUtils
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.data.model.content.TodayItemSnapshot
import com.pridevex.android.data.model.user.ReminderTypeSnapshot
import com.pridevex.android.data.model.user.RemindersSnapshot
import com.pridevex.android.domain.model.CreateReminderItemData
import com.pridevex.android.domain.model.legacy.user.ClassReminder
import com.pridevex.android.domain.model.legacy.user.ExerciseReminder
import com.pridevex.android.domain.model.legacy.user.HabitReminder
import org.json.JSONObject
import java.util.Date

// Saves the reminder according to its kind, then reports the analytics event.
internal fun ReminderCreateViewModel.saveReminder() {
    // Copied into a local so the null check and the type checks below hold for the rest of the
    // function.
    val reminderData = this.reminderData
    if (reminderData != null) {
        if (isHabit()) {
            val useCase = getRepository()
            val days = daysState.value
            val hour = timeState.value!!.first
            val minute = timeState.value!!.second
            // The snapshot's four slots each hold one kind of id. Habit reminders fill the last
            // two (habit exercise id, then habit id), exercises fill the first, and classes fill
            // the second. The existing reminder's type is checked before the item's type. If
            // nothing matches, the snapshot is null.
            val snapshot = if (reminderData.reminder is HabitReminder) {
                ReminderTypeSnapshot(null, null, (reminderData.reminder as HabitReminder).habitExerciseId, (reminderData.reminder as HabitReminder).habitId)
            } else if (reminderData.reminder is ExerciseReminder || reminderData.item is CreateReminderItemData.Exercise) {
                ReminderTypeSnapshot(reminderData.item.identifier, null, null, null)
            } else if (reminderData.reminder is ClassReminder || reminderData.item is CreateReminderItemData.Clazz) {
                ReminderTypeSnapshot(null, reminderData.item.identifier, null, null)
            } else {
                null
            }
            val userId = useCase.userId
            // Without a user id or a snapshot, the save is skipped, but analytics and markFinished
            // below still run.
            if (userId != null && snapshot != null) {
                // Passes the existing reminder's identifier, or null when there is no reminder.
                useCase.userRepository.saveReminder(userId, reminderData.reminder?.identifier, RemindersSnapshot(days, useCase.formatTime(hour, minute), snapshot))
            }
        } else if (isJustToday()) {
            val useCase2 = getRepository()
            val hour = timeState.value!!.first
            val minute = timeState.value!!.second
            // Only class items get a source tag. Every other item passes null.
            val source = if (reminderData.item is CreateReminderItemData.Clazz) "justTodayClasses" else null
            // Anything that is not an exercise is treated as a class here, so its identifier goes
            // into the second slot.
            val ids: Pair<String?, String?> = if (reminderData.item is CreateReminderItemData.Exercise) Pair(reminderData.item.identifier, null) else Pair(null, reminderData.item.identifier)
            val exerciseId = ids.first
            val classId = ids.second
            val userId2 = useCase2.userId
            if (userId2 != null) {
                // The item is filed under the current date formatted by AppUtils.formatIsoDate.
                useCase2.userRepository.saveTodayItem(userId2, reminderData.reminder?.identifier, AppUtils.formatIsoDate(Date().time)!!, TodayItemSnapshot(exerciseId, classId, source, useCase2.formatTime(hour, minute)))
            }
        } else if (isRecommendation()) {
            val useCase3 = getRepository()
            val hour = timeState.value!!.first
            val minute = timeState.value!!.second
            // Classes and all other items are told apart only by the source tag,
            // "recommendedClasses" versus "recommended".
            val source = if (reminderData.item is CreateReminderItemData.Clazz) "recommendedClasses" else "recommended"
            val ids: Pair<String?, String?> = if (reminderData.item is CreateReminderItemData.Exercise) Pair(reminderData.item.identifier, null) else Pair(null, reminderData.item.identifier)
            val exerciseId = ids.first
            val classId = ids.second
            val userId3 = useCase3.userId
            if (userId3 != null) {
                useCase3.userRepository.saveRecommendedItem(userId3, reminderData.reminder?.identifier!!, TodayItemSnapshot(exerciseId, classId, source, useCase3.formatTime(hour, minute)))
            }
        }
        // When analyticsLabel(false) returns null, no event is sent anywhere.
        val label = analyticsLabel(false)
        if (label != null) {
            val params = buildAnalyticsParams()
            val properties = JSONObject()
            // Each parameter is copied into a JSONObject for the session registry, while AppsFlyer
            // and the key builder receive the map itself.
            for ((key, value) in params) {
                properties.put(key, value)
            }
            SessionRegistry.getInstance().trackEvent(label, properties)
            val context = AppContextHolder.appContextOrNull
            if (context != null) {
                AppsFlyerLib.getInstance().logEvent(context, label, params)
            }
            (LoggerProvider.logger as CrashlyticsLogger).log(KeyBuilder.buildKey(label, ":", params))
        }
        // Runs after any of the three paths, and also when no path matched or a save was skipped.
        markFinished()
    }
}
