/*
 * Orders ExerciseData by name ascending; compareValues ranks a null name below any other.
 */
package discover

import com.pridevex.android.domain.model.exercise.ExerciseData

class ExerciseNameComparator: Comparator<ExerciseData> {
    override fun compare(o1: ExerciseData, o2: ExerciseData): Int {
        return compareValues(o1.name, o2.name)
    }
}
