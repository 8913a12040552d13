/*
 * Builds the data for a reminder-creation screen by combining four flows: the user snapshot,
 * exercises, classes and exercise categories. The args give a selected exercise or challenge, a
 * selected class and an optional reminder id. When a reminder id is given, it is resolved in order
 * against the user's stored reminders, today's just-today entries and today's recommendation
 * items, and becomes one typed reminder. The small methods at the end format a time and pass
 * deletions to userRepository with the current userId.
 */
package app.usecase

import com.pridevex.android.domain.model.ChallengeType
import com.pridevex.android.domain.model.CreateReminderData
import com.pridevex.android.domain.model.CreateReminderItemData
import com.pridevex.android.domain.model.legacy.WeekDay
import com.pridevex.android.domain.model.legacy.user.ClassReminder
import com.pridevex.android.domain.model.legacy.user.CreateReminderTypeData
import com.pridevex.android.domain.model.legacy.user.ExerciseReminder
import com.pridevex.android.domain.model.legacy.user.HabitReminder
import com.pridevex.android.domain.model.legacy.user.JustTodayReminder
import com.pridevex.android.domain.model.legacy.user.RecommendationReminder
import com.pridevex.android.presentation.common.model.categoryDefs
import com.pridevex.android.presentation.common.model.getCategoryOrDefault
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.content.mapper.ContentMapper
import app.repository.ContentRepository
import app.repository.UserRepository
import app.util.AppUtils.todayString

/**
 * userRepository serves both loadData and every delete method below.
 */
class CreateReminderUseCase(
    val userRepository: UserRepository,
    private val contentRepository: ContentRepository
) : AbstractUseCase<CreateReminderData>() {
    /**
     * Built on first use, which only happens when a selection is not one of the two challenge
     * identifiers.
     */
    private val categoryMapper by lazy { ContentMapper() }

    /**
     * Re-runs whenever any of the four flows emits. args[0] is the selection, args[1] is the class
     * id and args[2] is the reminder id, and missing positions read as null.
     */
    override fun loadData(userId: String, args: Array<out String?>): Flow<CreateReminderData?> {
        return combine(
            userRepository.observeUser(userId),
            contentRepository.getExercises(),
            contentRepository.getClasses(),
            contentRepository.getExerciseCategories()
        ) { userSnap, exercisesById, clazzesById, categoriesById ->
            val selection = args.getOrNull(0)
            val classSelection = args.getOrNull(1)
            // A reminder id alone, with neither selection, emits null.
            if (selection == null && classSelection == null) return@combine null
            val reminderId = args.getOrNull(2)

            var typeReminder: CreateReminderTypeData? = null
            if (reminderId != null) {
                // A stored reminder only counts when it has a localTime; otherwise the lookup
                // falls through to the just-today entries.
                val durReminder = userSnap?.preferences?.reminders?.get(reminderId)
                if (durReminder?.localTime != null) {
                    val rt = durReminder.reminderType
                    typeReminder =
                        if (rt?.habitExerciseId != null && rt.habitId != null) {
                            HabitReminder(
                                reminderId,
                                WeekDay.toList(durReminder.days),
                                rt.habitExerciseId,
                                rt.habitId,
                                durReminder.localTime
                            )
                        } else if (rt?.exerciseId != null) {
                            ExerciseReminder(
                                reminderId,
                                WeekDay.toList(durReminder.days),
                                rt.exerciseId,
                                durReminder.localTime
                            )
                        } else if (rt?.classesId != null) {
                            ClassReminder(
                                reminderId,
                                WeekDay.toList(durReminder.days),
                                rt.classesId,
                                durReminder.localTime
                            )
                        } else {
                            null
                        }
                }
                if (typeReminder == null) {
                    val jtDur =
                        userSnap?.justToday?.get(todayString())?.get(reminderId)
                    if (jtDur != null && jtDur.time != null) {
                        val source =
                            if (jtDur.modelType == "justTodayClasses") 2 else 0
                        // exerciseId wins over classesId. If both are null, typeReminder stays
                        // null.
                        val eid = jtDur.exerciseId ?: jtDur.classesId
                        typeReminder = if (eid == null) null else JustTodayReminder(
                            reminderId, eid, source, jtDur.time
                        )
                    }
                    // A just-today item without a time ends the lookup
                    if (typeReminder == null && (jtDur == null || jtDur.time != null)) {
                        // Also reached when a just-today entry had a time but neither id.
                        val rDur = userSnap?.today?.items?.get(reminderId)
                        if (rDur?.time != null) {
                            val eid = rDur.exerciseId ?: rDur.classesId
                            typeReminder = if (eid == null) null else RecommendationReminder(
                                reminderId, eid, rDur.time
                            )
                        }
                    }
                }
            }

            // The two challenge identifiers map to fixed challenges that offer every category in
            // categoryDefs. Any other value is looked up as an exercise id.
            val items = selection?.let {
                when (it) {
                    ChallengeType.MAX_EXHALE.identifier -> CreateReminderItemData.Challenge(
                        ChallengeType.MAX_EXHALE.identifier,
                        ChallengeType.MAX_EXHALE,
                        categoryDefs.values.toList()
                    )

                    ChallengeType.BREATH_HOLD.identifier -> CreateReminderItemData.Challenge(
                        ChallengeType.BREATH_HOLD.identifier,
                        ChallengeType.BREATH_HOLD,
                        categoryDefs.values.toList()
                    )

                    else -> {
                        // An unknown exercise, or one with no category found, makes the whole
                        // emission null rather than just dropping the item.
                        val exerciseInfo = exercisesById[it] ?: return@combine null
                        val category = categoryMapper.findCategory(
                            it, categoriesById
                        )?.let { it1 -> getCategoryOrDefault(it1.identifier) }
                            ?: return@combine null
                        CreateReminderItemData.Exercise(
                            exerciseInfo.contentfulId ?: "",
                            exerciseInfo.name ?: "",
                            category
                        )
                    }
                }
            }

            val classes = classSelection?.let {
                // An unknown class id also nulls the emission, even when the selection itself
                // resolved.
                val classInfo = clazzesById[it] ?: return@combine null
                // A class without a category passes an empty string to getCategoryOrDefault.
                val category = getCategoryOrDefault(classInfo.category.orEmpty())
                CreateReminderItemData.Clazz(
                    classInfo.contentfulId ?: "", classInfo.title ?: "", category
                )
            }

            // A reminder id that resolved to nothing yields null. Otherwise the selection item is
            // preferred over the class. For example, args (exerciseA, classB, null) give an
            // Exercise item with no reminder, provided classB still exists.
            if (typeReminder != null || reminderId == null) {
                items?.let {
                    CreateReminderData(it, typeReminder)
                } ?: classes?.let {
                    CreateReminderData(it, typeReminder)
                }
            } else null
        }
    }

    fun formatTime(hour: Int, minute: Int): String {
        // Pads each value to two digits. For example, (7, 5) gives "07:05", while values of 100 or
        // more are not cut.
        return "%02d:%02d".format(hour, minute)
    }

    /**
     * Does nothing while userId is null, and the same holds for the two methods below.
     */
    fun removeHabit(identifier: String) { userId?.let { userRepository.deleteReminder(it, identifier) } }

    /**
     * date and identifier are passed straight to deleteJustToday.
     */
    fun completeForDay(date: String, identifier: String) { userId?.let { userRepository.deleteJustToday(it, date, identifier) } }

    fun removeRecommendation(identifier: String) { userId?.let { userRepository.deleteRecommendation(it, identifier) } }
}
