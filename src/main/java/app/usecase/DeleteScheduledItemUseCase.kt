/*
 * Deletes a scheduled item for the user held in the local cache, choosing the repository call from
 * the item's kind and its schedule type. Exercises and classes are routed by their type, while
 * challenges always go to recommendation deletion.
 */
package app.usecase

import app.interactor.CacheInteractor
import app.realtime.fetch.LocalCacheRepositoryImpl
import app.repository.UserRepository
import app.util.AppUtils
import com.pridevex.android.domain.model.ScheduleItemType
import com.pridevex.android.domain.model.ScheduledItemData
import kotlinx.coroutines.flow.firstOrNull

class DeleteScheduledItemUseCase(
    private val repository: UserRepository
) {
    /**
     * The cache interactor is created on first use and reused for later deletes.
     */
    private val databaseLazy by lazy { CacheInteractor(LocalCacheRepositoryImpl()) }

    suspend fun delete(item: ScheduledItemData) {
        // Only the first cached user value is read, and if there is none, nothing is deleted.
        databaseLazy.observeUser().firstOrNull()?.let { user ->
            val identifiers = when (item) {
                is ScheduledItemData.Exercise -> item.identifier to item.type
                is ScheduledItemData.Clazz -> item.identifier to item.type
                is ScheduledItemData.Challenge ->{
                    // Challenges are removed by their type's identifier
                    repository.deleteRecommendation(user.uid, item.type.identifier)
                    return
                }
            }

            val (identifier, type) = identifiers
            // Schedule types other than these three delete nothing.
            when (type) {
                ScheduleItemType.REMINDER -> repository.deleteReminder(user.uid, identifier)
                ScheduleItemType.RECOMMENDATION -> repository.deleteRecommendation(user.uid, identifier)
                // Just-today entries are keyed by today's date string as well as the identifier.
                ScheduleItemType.JUST_TODAY -> repository.deleteJustToday(user.uid, AppUtils.todayString(), identifier)
                else -> {}
            }
        }
    }

}
