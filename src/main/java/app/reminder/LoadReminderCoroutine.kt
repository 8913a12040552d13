/*
 * Fetches one reminder record from the repository for the given type, identifier and date, and
 * keeps it in the view model's reminderData. It then pushes values taken from that record into the
 * view model's state flows: name, type, time, colors, days, repeat flag, edit flag and time-title
 * text. Whether the record counts as scheduled (a habit, exercise or class reminder) decides both
 * the repeat flag and the title. LoadReminderCoroutine wraps the same call as a suspend
 * (CoroutineScope) -> Unit block, with the arguments captured in its constructor.
 */
package app.reminder

import android.content.res.ColorStateList
import com.pridevex.android.R
import com.pridevex.android.domain.model.ChallengeType
import com.pridevex.android.domain.model.CreateReminderItemData
import com.pridevex.android.domain.model.legacy.WeekDay
import com.pridevex.android.domain.model.legacy.user.ClassReminder
import com.pridevex.android.domain.model.legacy.user.ExerciseReminder
import com.pridevex.android.domain.model.legacy.user.HabitReminder
import com.pridevex.android.presentation.common.model.CategoryDef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update
import java.util.Calendar

// Loads the reminder data and fills the screen state from it.
internal suspend fun ReminderCreateViewModel.loadReminder(type: String?, identifier: String?, date: String?, edit: Boolean) {
    // Only the first emission of the repository flow is used, so later changes to the record are
    // not seen here. The lookup key is the three nullable arguments, in that order.
    reminderData = getRepository().get(arrayOf(type, identifier, date)).first()
    var scheduled = true
    // scheduled stays true only for a HabitReminder, ExerciseReminder or ClassReminder. A null
    // reminderData or a null reminder makes it false.
    if (reminderData?.reminder !is HabitReminder) {
        if (reminderData?.reminder !is ExerciseReminder) {
            if (reminderData?.reminder !is ClassReminder) {
                scheduled = false
            }
        }
    }
    // Challenge items get a localized name chosen by their challenge type. Exercises use their
    // name and classes their title. Any other item, or none, clears the name to null.
    nameState.update {
        val item = reminderData?.item
        when (item) {
            is CreateReminderItemData.Challenge -> if (item.type == ChallengeType.BREATH_HOLD) app.getString(R.string.breath_hold) else app.getString(R.string.max_exhale)
            is CreateReminderItemData.Exercise -> item.name
            is CreateReminderItemData.Clazz -> item.title
            else -> null
        }
    }
    // A new reminder starts on type 1 at the current device time. Calendar field 11 is HOUR_OF_DAY
    // (0–23) and field 12 is MINUTE, so at 18:05 timeState becomes (18, 5).
    if (!edit) {
        typeState.update { 1 }
        val instance = Calendar.getInstance()
        timeState.update { Pair(instance.get(11), instance.get(12)) }
    } else {
        val reminder = reminderData?.reminder
        if (reminder != null) {
            // Stored time has the form "hours:minutes"
            val split = reminder.time.split(":")
            // For example, "07:30" gives (7, 30).
            timeState.update { Pair(split[0].toInt(), split[1].toInt()) }
        }
    }
    val category: CategoryDef? = reminderData?.item?.category
    if (category != null) {
        // The first color applies in the selected state. The empty state set matches every other
        // state, so views that are not selected show slate200.
        val states = arrayOf(intArrayOf(android.R.attr.state_selected), IntArray(0))
        val color = app.getColor(category.w500ColorRes)
        val colors = intArrayOf(color, app.getColor(R.color.slate200))
        subtitleState.update { color }
        colorState.update { ColorStateList(states, colors) }
    }
    // Every weekday, lowercased, in WeekDay.toList order.
    daysState.update { WeekDay.toList().map { weekDay -> weekDay.name.lowercase() } }
    // An edited reminder keeps its own days; a new one starts with every day.
    val reminderDays = reminderData?.reminder.let { (it as? HabitReminder)?.days ?: (it as? ExerciseReminder)?.days ?: (it as? ClassReminder)?.days }
    // Days come from the reminder only when editing and when the reminder type carries days.
    if (edit && reminderDays != null) daysState.update { reminderDays.map { weekDay -> weekDay.name.lowercase() } }
    // Repeat is on for a new reminder, and for an edited one only when it is scheduled.
    repeatState.update { !edit || scheduled }
    editState.update { edit }
    // For example, editing a ClassReminder gives edit_habit, editing an unscheduled record gives
    // change_time, and a new reminder gives set_time.
    timeTitleRes.update { if (edit && scheduled) R.string.edit_habit else if (edit) R.string.change_time else R.string.set_time }
}

class LoadReminderCoroutine(
    private val viewModel: ReminderCreateViewModel,
    private val type: String?,
    private val identifier: String?,
    private val date: String?,
    private val edit: Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.loadReminder(type, identifier, date, edit)
}
