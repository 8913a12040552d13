package app.repository

import kotlinx.coroutines.flow.Flow

/**
 * How often each exercise was played in a week (Popular/weeklyExercises/{week}).
 */
interface PopularRepository {
    fun observeWeeklyExercises(currentWeek: String): Flow<Map<String, Int>>
}
