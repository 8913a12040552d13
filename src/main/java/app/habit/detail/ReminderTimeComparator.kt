/*
 * Orders exercises by reminderTime parsed as "HH:mm", so "07:30" sorts before "19:05". A null item
 * throws at !!, and an unparsable time throws from parse.
 */
package app.habit.detail

import com.pridevex.android.presentation.common.model.UiHabitItemExerciseData
import java.text.SimpleDateFormat
import java.util.Locale

class ReminderTimeComparator : Comparator<UiHabitItemExerciseData> {
    override fun compare(first: UiHabitItemExerciseData?, second: UiHabitItemExerciseData?): Int {
        return compareValues(SimpleDateFormat("HH:mm", Locale.getDefault()).parse(first!!.reminderTime),
            SimpleDateFormat("HH:mm", Locale.getDefault()).parse(second!!.reminderTime))
    }
}
