/*
 * Prepares a MakeHabitViewModel for one exercise: its title, a tint that depends on selection, and
 * a reminder to edit. With no reminder given, load builds a new one with every week day on and the
 * current time, and records that none exists yet. Otherwise it shows the given reminder and marks
 * it as existing.
 */
package exercise.player

import androidx.core.content.ContextCompat
import android.content.Context
import android.content.res.ColorStateList
import androidx.compose.ui.graphics.toArgb
import com.pridevex.android.R
import com.pridevex.android.domain.model.legacy.WeekDay
import com.pridevex.android.presentation.common.model.UiExerciseData
import com.pridevex.android.presentation.common.model.UiExerciseReminder
import java.util.Calendar

class LoadHabitCoroutine(
    private val viewModel: MakeHabitViewModel,
    private val exercise: UiExerciseData,
    private val context: Context,
    private val reminder: UiExerciseReminder?
) {
    fun load() {
        viewModel.exercise = exercise
        viewModel.titleLiveData.value = exercise.name

        // The selected set comes first because ColorStateList uses the first state set that
        // matches; the empty set matches every other state.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
        )
        // Colours pair with states by index: the category's foreground colour when selected,
        // slate200 otherwise.
        val colors = intArrayOf(
            exercise.category.foregroundColor.toArgb(),
            ContextCompat.getColor(context, R.color.slate200)
        )
        viewModel.tintLiveData.value = ColorStateList(states, colors)

        // Every week day starts selected
        val days = LinkedHashMap<WeekDay, Boolean>()
        // The LinkedHashMap keeps the order of WeekDay.toList, so the days stay in that order.
        days.putAll(WeekDay.toList().map { it to true }.toMap())

        if (reminder == null) {
            // The new reminder starts at the device's current local time, for example 18:42.
            val calendar = Calendar.getInstance()
            viewModel.reminderLiveData.value = UiExerciseReminder(
                identifier = null,
                days = days,
                hour = calendar[Calendar.HOUR_OF_DAY],
                minute = calendar[Calendar.MINUTE],
                strDate = UiExerciseReminder.daysFriendlyFormat(context.resources, days)
            )
            // False tells the screen that the reminder is new and not yet stored.
            viewModel.hasReminderLiveData.value = false
        } else {
            viewModel.reminderLiveData.value = reminder
            viewModel.hasReminderLiveData.value = true
        }
    }
}
