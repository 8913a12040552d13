/*
 * Observes a map of integer counts at weeklyExercises and the given week, below the Popular
 * reference given to the base source.
 */
package app.realtime.fetch

import app.repository.PopularRepository
import kotlinx.coroutines.flow.Flow

class PopularStore : BaseRemoteSource("Popular"), PopularRepository {
    override fun observeWeeklyExercises(currentWeek: String): Flow<Map<String, Int>> =
        observeMap(Int::class.java, arrayOf("weeklyExercises", currentWeek))
}
