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

    override fun get(userId: String, args: Array<out String>): Flow<NotificationsManagementData> {
        val remindersFlow = userRepository.getReminders(userId)
        val justTodayDailyFlow = userRepository.getJustTodayMap(userId, AppUtils.todayString())
        val recommendationDailyFlow = userRepository.getRecommendationSnapshot(userId)

        val categoryFlow = contentRepository.getCategories()
        val sessionFlow = contentRepository.getSections()
        val tagFlow = contentRepository.getTags()


        // Emits only after each of the three sources has emitted once.
        val databaseFlow = combine(remindersFlow, justTodayDailyFlow, recommendationDailyFlow) { a, b, c ->
            Triple(a, b, c)
        }

        val contentsFlow = combine(categoryFlow, sessionFlow, tagFlow) {d, e, f ->
            return@combine Triple(d, e, f)
        }

        //Combine all the sources.
        return combine(databaseFlow, contentsFlow) { (reminders, justToday, recommendation), (categories, sessions, tags) ->
            val remindersChanges = reminders?.let {
                // The delta is taken before the insert, so it compares against what was stored
                // earlier. Reversing the order would compare the data against itself.
                val changes = getDatabase().remindersDeltaList(it)
                val appDatabase = getDatabase()
                appDatabase.store.insertReminders(appDatabase.conv.toReminderEntities(it, categories, sessions, tags))
                changes
            } ?: emptyList()
            // A null source skips the store and reports no changes.
            val justTodayChanges = justToday?.let {
                val changes = getDatabase().justTodayDeltaList(it)
                val appDatabase = getDatabase()
                appDatabase.store.insertJustToday(appDatabase.conv.toJustTodayEntities(it, categories, tags))
                changes
            } ?: emptyList()
            val recommendationChanges = recommendation?.let {
                val changes = getDatabase().recommendationDeltaList(it)
                val appDatabase = getDatabase()
                appDatabase.store.insertRecommendations(appDatabase.conv.toRecommendationEntities(it, categories, tags))
                changes
            } ?: emptyList()

            return@combine NotificationsManagementData(remindersChanges, justTodayChanges, recommendationChanges)
        }
    }

}
