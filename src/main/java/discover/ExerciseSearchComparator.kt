package discover

import com.pridevex.android.domain.model.exercise.ExerciseData

import java.util.Locale

/**
 * Orders exercises whose lowercase name contains [query] first; the others by their first letter.
 */
class ExerciseSearchComparator(val query: String): Comparator<ExerciseData> {
    /**
     * Keys compare as strings: matches get "1" and tie, others "2" plus first letter, so "2B"
     * sorts before "2a". query must already be lowercase.
     */
    override fun compare(o1: ExerciseData, o2: ExerciseData): Int {
        return compareValues(
            o1.name.lowercase(Locale.ROOT).contains(query).let { found ->
                if (found) "1"
                else "2" + o1.name[0]
            },
            o2.name.lowercase(Locale.ROOT).contains(query).let { found ->
                if (found) "1"
                else "2" + o2.name[0]
            },
        )
    }
}
