/*
 * Builds a detail view for one exercise for a user and re-emits it whenever the user snapshot, the
 * exercise map, the category map or the habit lists change. The exercise id comes from the first
 * argument. Each emission maps the user snapshot to user data, updates the shared mapper's recent
 * state from the subscription expiry date, then assembles the exercise data, that exercise's
 * reminders and two flags into a Quadruple. Any exception inside an emission is logged and turns
 * that emission into null, while the flow keeps running.
 */
package app.usecase

import app.content.mapper.UiContentMapper
import app.content.mapper.UserSnapshotMapper
import app.repository.ContentRepository
import app.repository.UserRepository
import app.logging.LoggerProvider
import com.pridevex.android.domain.model.legacy.WeekDay
import com.pridevex.android.presentation.common.model.UiExerciseData
import com.pridevex.android.presentation.common.model.UiExerciseReminder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import sdk.pendo.io.models.Quadruple

class LegacyExerciseUseCase(
    private val repository: UserRepository,
    private val contentRepository: ContentRepository,
) : AbstractUseCase<
        Quadruple<UiExerciseData?, List<UiExerciseReminder>, Pair<String?, Boolean>, Boolean>?
        >() {

    /**
     * Created once per use case and reused across emissions, so its recent state is overwritten on
     * every emission by setRecent.
     */
    private val mapper by lazy { UiContentMapper() }
    private val userDataMapper by lazy { UserSnapshotMapper() }

    override fun loadData(
        userId: String,
        args: Array<out String?>,
    ): Flow<Quadruple<
            UiExerciseData?, List<com.pridevex.android.presentation.common.model.UiExerciseReminder>, Pair<String?, Boolean>, Boolean
            >?> = combine(
        repository.observeUser(userId),
        contentRepository.getExercises(),
        contentRepository.getExerciseCategories(),
        contentRepository.getHabitLists(),
    ) { userSnapshot, exercises, preferenceMap, habits ->
        try {
            // A null id emits null. An empty args array throws instead, which the catch below
            // turns into a logged null.
            val exerciseId = args[0] ?: return@combine null
            val userData = userDataMapper.toUserData(userSnapshot, userId)
            // This runs before isRecent is read in the result, so the flag reflects the expiry
            // date of the current emission.
            mapper.setRecent(
                userSnapshot?.properties?.subscriptions?.expiryDate,
            )

            // This is null when the id is not a key of the exercise map. Reminders and flags are
            // still produced in that case.
            val data =
                exercises[exerciseId]?.let {
                    mapper.toExercise(
                        exerciseId,
                        it,
                        userData,
                        habits,
                        preferenceMap,
                        exercises,
                        true,
                    )
                }
            // Keeps only reminders whose type points at this exercise. Each day of the week maps
            // to whether the reminder includes it, and localTime is split on ':'; for example
            // "07:30" gives hour 7 and minute 30. If there are no preferences or reminders, the
            // list is empty.
            val reminders =
                userData.preferences?.reminders
                    ?.filterValues { it.reminderType.exerciseId == exerciseId }
                    ?.map { (reminderId, reminder) ->
                        com.pridevex.android.presentation.common.model.UiExerciseReminder(
                            identifier = reminderId,
                            days = WeekDay.toList().map { it to (it in reminder.days) }.toMap(),
                            hour =
                                reminder.localTime
                                    .split(":")[0]
                                    .toInt(),
                            minute =
                                reminder.localTime
                                    .split(":")[1]
                                    .toInt(),
                            strDate =
                                com.pridevex.android.presentation.common.model.UiExerciseReminder.toStrDate(
                                    reminder.localTime
                                        .split(":")[0]
                                        .toInt(),
                                    reminder.localTime
                                        .split(":")[1]
                                        .toInt(),
                                ),
                        )
                    }
                    .orEmpty()

            // The last flag is true when the user's exercise preferences have no entry for this
            // id.
            Quadruple(
                data,
                reminders,
                userId to mapper.isRecent(),
                userData.preferences?.exercises?.get(exerciseId) == null,
            )
        } catch (ex: Exception) {
            // The error is handled inside the transform, so combine is not cancelled, and the next
            // upstream change recomputes normally.
            LoggerProvider.logger.logError(ex)
            null
        }
    }
}
