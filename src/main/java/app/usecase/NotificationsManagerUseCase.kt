/*
 * Builds a flow of notification changes by joining three per-user snapshot flows with three
 * content flows. Each time any of the six emits, once all have emitted at least once, the final
 * block takes a delta list for each present snapshot. It also inserts that snapshot, converted to
 * entities with the current categories, sessions and tags, into the cache repository. An absent
 * snapshot gives an empty change list and writes nothing.
 */
package app.usecase

import app.repository.ContentRepository
import app.repository.UserRepository
import app.util.AppUtils
import com.pridevex.android.domain.model.notification.NotificationsManagementData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class NotificationsManagerUseCase(
    private val userRepository: UserRepository,
    private val contentRepository: ContentRepository
) : AbstractUseCase<NotificationsManagementData>() {

    override fun loadData(userId: String, args: Array<out String?>): Flow<NotificationsManagementData> {
        val remindersFlow = userRepository.getReminders(userId)
        // The date string is taken once, when loadData is called, and not again on later
        // emissions.
        val justTodayDailyFlow = userRepository.getJustTodayMap(userId, AppUtils.todayString())
        val recommendationDailyFlow = userRepository.getRecommendationSnapshot(userId)

        val categoryFlow = contentRepository.getExercises()
        val sessionFlow = contentRepository.getHabitLists()
        val tagFlow = contentRepository.getClasses()


        // Neither grouped flow emits until all three of its sources have emitted at least once.
        val databaseFlow = combine(remindersFlow, justTodayDailyFlow, recommendationDailyFlow) { a, b, c ->
            Triple(a, b, c)
        }

        val contentsFlow = combine(categoryFlow, sessionFlow, tagFlow) {d, e, f ->
            return@combine Triple(d, e, f)
        }

        //Combine all the sources.
        return combine(databaseFlow, contentsFlow) { (reminders, justToday, recommendation), (categories, sessions, tags) ->
            val remindersChanges = reminders?.let {
                // The delta is taken before the converted entities are inserted, and that list,
                // not anything the insert returns, is what the block keeps.
                val changes = database.remindersDeltaList(it)
                val appDatabase = database
                appDatabase.cacheRepository.insertReminders(appDatabase.converter.toReminderEntities(it, categories, sessions, tags))
                changes
            } ?: emptyList()
            val justTodayChanges = justToday?.let {
                val changes = database.justTodayDeltaList(it)
                val appDatabase = database
                appDatabase.cacheRepository.insertJustToday(appDatabase.converter.toJustTodayEntities(it, categories, tags))
                changes
            } ?: emptyList()
            val recommendationChanges = recommendation?.let {
                val changes = database.recommendationDeltaList(it)
                val appDatabase = database
                appDatabase.cacheRepository.insertRecommendations(appDatabase.converter.toRecommendationEntities(it, categories, tags))
                changes
            } ?: emptyList()

            // Each list depends only on its own snapshot, so one null source empties only its own
            // list.
            return@combine NotificationsManagementData(remindersChanges, justTodayChanges, recommendationChanges)
        }
    }

}
