/*
 * Finds one habit by id across all habit lists and maps it to a UI item for the user. It re-emits
 * whenever the user snapshot, exercises, categories or habit lists change. Missing ids and
 * exceptions yield null, and exceptions are also logged.
 */
package app.usecase

import app.content.mapper.UiContentMapper
import app.content.mapper.UserSnapshotMapper
import app.repository.ContentRepository
import app.repository.UserRepository
import app.logging.LoggerProvider
import com.pridevex.android.data.model.content.HabitDataSnapshot
import com.pridevex.android.presentation.common.model.UiHabitItemData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class LegacyHabitUseCase(
    private val repository: UserRepository,
    private val contentRepository: ContentRepository,
) : AbstractUseCase<UiHabitItemData?>() {

    private val mapper by lazy { UiContentMapper() }
    private val userDataMapper by lazy { UserSnapshotMapper() }

    override fun loadData(
        userId: String,
        args: Array<out String?>,
    ): Flow<UiHabitItemData?> = combine(
        repository.observeUser(userId),
        contentRepository.getExercises(),
        contentRepository.getExerciseCategories(),
        contentRepository.getHabitLists(),
    ) { userSnapshot, exercises, preferenceMap, habits ->
        try {
            // A null id emits null. An empty args array throws and ends up as a logged null.
            val habitId = args[0] ?: return@combine null
            val userData = userDataMapper.toUserData(userSnapshot, userId)
            mapper.setRecent(userData.properties?.subscriptions?.expiryDate)

            // Flattens every list's habits into one list, and lists with null habits contribute
            // nothing.
            val habitsSnapshot = mutableListOf<HabitDataSnapshot>()

            habits.values.forEach {
                habitsSnapshot.addAll(it.habits.orEmpty())
            }

            // The first match on contentfulId wins, so for duplicate ids across lists the earlier
            // list's entry is used. No match emits null.
            habitsSnapshot.firstOrNull { it.contentfulId == habitId }?.let { habit ->
                mapper.toHabitItem(
                    habit,
                    exercises,
                    userData,
                    habits,
                    preferenceMap,
                    true,
                )
            }
        } catch (ex: Exception) {
            // The error is caught inside the transform, so later upstream changes still produce
            // new values.
            LoggerProvider.logger.logError(ex)
            null
        }
    }
}
