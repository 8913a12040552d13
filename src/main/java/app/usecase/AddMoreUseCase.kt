/*
 * Turns the user's live record and the content catalogue into the Add More screen's data. Whenever
 * any of the four combined sources emits, membership is recomputed from the subscription expiry.
 * Exercises and classes are then mapped with the user's favorites and preferences, and the
 * categories of the mapped exercises are listed in catalogue order.
 */
package app.usecase

import app.content.mapper.ContentMapper
import app.logging.LoggerProvider
import app.repository.ContentRepository
import app.repository.UserRepository
import app.util.AppUtils.parseUtcDate
import com.pridevex.android.domain.model.AddMoreData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import java.util.Calendar

/**
 * Use case for the "Add More" screen — fetches classes and exercises and maps
 * them for display on the Add More screen.
 */
class AddMoreUseCase(
    private val userRepository: UserRepository,
    private val contentRepository: ContentRepository
) : AbstractUseCase<AddMoreData>() {
    private val mapper by lazy { ContentMapper() }

    /**
     * combine emits only after each of the four sources has emitted at least once, then again on
     * every later emission from any of them.
     */
    override fun loadData(userId: String, params: Array<out String?>): Flow<AddMoreData> = combine(
        userRepository.observeUser(userId),
        contentRepository.getExercises(),
        contentRepository.getClasses(),
        contentRepository.getExerciseCategories()
    ) { user, exercisesSnapshot, classesSnapshot, categoryMap ->
        val isMember = user?.properties?.subscriptions?.expiryDate?.let {
            try {
                val date = parseUtcDate(it)
                // The expiry counts as active if it falls after this same moment one day ago, so
                // an expiry parsed as today at midnight still grants membership at 3 pm.
                val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
                date?.after(yesterday) == true
            } catch (e: Exception) {
                // A date that fails to parse logs the error and counts as no membership.
                LoggerProvider.logger.logError(e); false
            }
        } ?: false

        val favoriteExercises = user?.favorites?.exercises ?: emptyList()
        val favoriteClasses = user?.favorites?.classes ?: emptyList()
        val exercisePrefs = user?.preferences?.exercises ?: emptyMap()

        // Snapshots that the mapper returns null for are dropped from the list.
        val exerciseList = exercisesSnapshot.entries.mapNotNull { (_, snap) ->
            mapper.mapExercise(
                exerciseSnapshot = snap,
                categoriesSnapshot = categoryMap,
                exercisePreferencesSnapshot = exercisePrefs,
                favorites = favoriteExercises,
                isPremium = isMember
            )
        }

        val classList = classesSnapshot.entries.mapNotNull { (_, snap) ->
            mapper.mapClass(
                snapshot = snap,
                favorites = favoriteClasses,
                isPremium = isMember
            )
        }

        // Each mapped exercise's category id must be a key in categoryMap, or the !! throws;
        // duplicates keep their first occurrence.
        val sortedCategories = exerciseList
            .map { it.category }
            .distinctBy { it.identifier }
            .sortedBy { categoryMap[it.identifier]!!.position }

        AddMoreData(
            allExercises = exerciseList,
            allClasses = classList,
            categories = sortedCategories
        )
    }
}
