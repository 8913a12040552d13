/*
 * Orders exercises by isPremium. compareValues ranks null lowest, then false, then true.
 */
package app.usecase

import com.pridevex.android.domain.model.exercise.ExerciseData
import kotlin.comparisons.compareValues

class PremiumComparator : Comparator<ExerciseData> {
    override fun compare(o1: ExerciseData?, o2: ExerciseData?): Int {
        return compareValues(o1?.isPremium, o2?.isPremium)
    }
}
