/*
 * Builds a live list of the user's schedule entries for today by combining the user record with
 * four content streams. It rebuilds the whole list whenever any source emits. Each pass derives
 * premium status and preferences from the user. It then turns reminders matching today's weekday,
 * the stored recommendations and the current just-today entries into ScheduledItemData, dropping
 * any whose content cannot be resolved. Finally it groups the items by content identifier, flags
 * the earliest in each group complete from today's recent records, and sorts everything by time.
 * filterRecentToday and selectInterval are helpers for that pipeline.
 */
package app.interactor

import com.pridevex.android.data.model.content.HabitExerciseSnapshot
import com.pridevex.android.data.model.user.ExercisePrefSnapshot
import com.pridevex.android.data.model.user.RecentSnapshot
import com.pridevex.android.domain.model.ChallengeType
import com.pridevex.android.domain.model.ScheduleItemType
import com.pridevex.android.domain.model.ScheduledItemData
import com.pridevex.android.domain.model.exercise.ExerciseData
import com.pridevex.android.domain.model.exercise.ExerciseIntervalData
import com.pridevex.android.domain.model.legacy.WeekDay
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.logging.LoggerProvider
import app.content.mapper.ContentMapper
import app.repository.ContentRepository
import app.repository.UserRepository
import app.util.AppUtils.isSameDay
import app.util.AppUtils.parseIsoDate
import app.util.AppUtils.parseUtcDate
import app.util.AppUtils.todayString

/**
 * Holds only the two repositories and the mapper; nothing is cached between calls, so each
 * collection of the returned flow starts from fresh source data.
 */
class ScheduleInteractor(
    val userRepository: UserRepository,
    val contentRepository: ContentRepository,
    val contentConverter: ContentMapper,
) {
    /**
     * The source flows are obtained when this is called, but combine returns a cold flow, so
     * nothing is read until the result is collected.
     */
    fun getScheduleItems(userId: String): Flow<List<ScheduledItemData>> {
        val userFlow = userRepository.observeUser(userId)
        val exercisesFlow = contentRepository.getExercises()
        val classesFlow = contentRepository.getClasses()
        val habitsFlow = contentRepository.getHabitLists()
        val exerciseMapFlow = contentRepository.getExerciseCategories()

        // combine emits nothing until all five sources have produced a value, then reruns the
        // whole block on every new value from any of them.
        return combine(
            userFlow, exercisesFlow, classesFlow, habitsFlow, exerciseMapFlow
        ) { user, exerciseSnapshotMap, classesMap, habitsMap, exerciseMap ->
            val isPremium = try {
                // Premium holds while the expiry lies after the current moment shifted back one
                // day, so an expiry that passed less than a day ago still counts; a null parse
                // result gives false, and any exception is logged and also gives false.
                val expiryString = user?.properties?.subscriptions?.expiryDate
                val expiry = parseUtcDate(expiryString)
                val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
                expiry?.after(yesterday) ?: false
            } catch (e: Exception) {
                LoggerProvider.logger.logError(e)
                false
            }

            // With a null user these fall back to empty collections, and every section below also
            // reads its entries from the user, so the result is an empty list rather than an
            // error.
            val favIds = user?.favorites?.exercises ?: listOf()
            val favClassIds = user?.favorites?.classes ?: listOf()
            val recentToday = filterRecentToday(user?.recent?.values)
            // Keyed by exercise identifier, as selectInterval looks entries up by it; the same map
            // is handed to mapExercise.
            val subs = user?.preferences?.exercises ?: mapOf()

            // The date is passed when its calendar day is earlier than now's, comparing the year,
            // then the month, then the day of month. If there is no date, the items are
            // never treated as passed.
            val todaySelected = parseIsoDate(user?.today?.date)
            val passed = if (todaySelected != null) {
                val now = Calendar.getInstance()
                // Only calendar fields are compared, so an earlier hour on the current day is not
                // passed; a stored day 2 against today's day 3 in the same month and year compares
                // negative and marks it passed.
                compareValuesBy(todaySelected, now, { it.get(Calendar.YEAR) }, { it.get(Calendar.MONTH) },
                    { it.get(Calendar.DAY_OF_MONTH) }) < 0
            } else {
                false
            }
            // Recommendations are dropped while the exercise map is empty, even ones that refer
            // only to a class.
            val recommendations: List<ScheduledItemData> = if (passed || exerciseSnapshotMap.isEmpty()) {
                listOf()
            } else {
                user?.today?.items?.mapNotNull { (id, snapshot) ->
                    val exerciseId = snapshot.exerciseId
                    val classId = snapshot.classesId
                    val time = snapshot.time
                    // An entry needs a time and at least one content reference or it is dropped;
                    // this holds for challenge entries too, although the challenge branch reads
                    // neither reference.
                    if ((exerciseId != null || classId != null) && time != null) {
                        // challenge items are keyed by the challenge identifier
                        if (id in listOf(ChallengeType.BREATH_HOLD.identifier, ChallengeType.MAX_EXHALE.identifier)) {
                            val type = if (id == ChallengeType.BREATH_HOLD.identifier) ChallengeType.BREATH_HOLD else ChallengeType.MAX_EXHALE
                            // bestScore comes straight from the user's stats and may be null when
                            // the user has none recorded.
                            val bestScore = when (type) {
                                ChallengeType.BREATH_HOLD -> user?.stats?.breathHold
                                ChallengeType.MAX_EXHALE -> user?.stats?.maxExhale
                            }
                            ScheduledItemData.Challenge(type, time, bestScore, isComplete = false)
                        } else if (exerciseId != null) {
                            // When both ids are set, the exercise wins; an unknown exercise id or
                            // a null mapping yields null, which mapNotNull drops.
                            exerciseSnapshotMap[exerciseId]?.let { contentConverter.mapExercise(it, exerciseMap, subs, favIds, isPremium) }?.let {
                                ScheduledItemData.Exercise(
                                    id,
                                    time,
                                    it,
                                    selectInterval(subs, it),
                                    ScheduleItemType.RECOMMENDATION,
                                    isComplete = false,
                                )
                            }
                        } else {
                            // Reached only when exerciseId is null, so the outer check guarantees
                            // classId is set here.
                            classesMap[classId]?.let {
                                contentConverter.mapClass(it, favClassIds, isPremium)
                            }?.let {
                                ScheduledItemData.Clazz(id, time, it, ScheduleItemType.RECOMMENDATION, isComplete = false)
                            }
                        }
                    } else {
                        null
                    }
                } ?: listOf()
            }
            // Reminder days must be stored as the lower-case form of this WeekDay's toString();
            // Locale.ROOT keeps that lower-casing independent of the device language. A reminder
            // with null days never matches.
            val currentWeekDay = WeekDay.fromCalendarUnit(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
            val reminders = user?.preferences?.reminders
                ?.mapNotNull {
                    if (it.value.days?.any { it == currentWeekDay.toString().lowercase(Locale.ROOT) } == true) {
                        it.toPair()
                    } else {
                        null
                    }
                }
                ?.toMap()

            // Each reminder tries its exercise first and falls back to its class only when the
            // exercise path yields null. A missing localTime becomes an empty string, and the
            // reminder key becomes the item identifier.
            val regularReminders = reminders
                ?.mapNotNull {
                    val reminder = it.value
                    val reminderItem = reminder.reminderType?.exerciseId?.let { exerciseSnapshotMap[it] }
                        ?.let { exercise -> contentConverter.mapExercise(exercise, exerciseMap, subs, favIds, isPremium) }
                        ?.let { exercise ->
                            ScheduledItemData.Exercise(
                                it.key,
                                reminder.localTime ?: "",
                                exercise,
                                selectInterval(subs, exercise),
                                ScheduleItemType.REMINDER,
                                isComplete = false,
                            )
                        } ?: run {
                        reminder.reminderType?.classesId?.let { classesMap[it] }
                            ?.let { regularClass -> contentConverter.mapClass(regularClass, favClassIds, isPremium) }?.let { regularClass ->
                                ScheduledItemData.Clazz(
                                    identifier = it.key,
                                    time = reminder.localTime ?: "",
                                    clazz = regularClass,
                                    type = ScheduleItemType.REMINDER,
                                    isComplete = false,
                                )
                            }
                    }
                    reminderItem
                } ?: listOf()

            // Both lists iterate the same reminders independently, so a reminder carrying a habit
            // exercise id as well as an exercise or class produces an item in each.
            val habitReminders = reminders
                ?.mapNotNull { reminder ->
                    val reminderItem = reminder.value.reminderType?.habitExerciseId?.let { habitExercise ->
                        val habits = habitsMap.map { it.value }.map { it.habits ?: listOf() }.flatten()
                        // The habit exercise id is matched against contentfulId across every habit
                        // of every list, taking the first hit in iteration order. The flattened
                        // habit list is rebuilt for each reminder.
                        val habitExerciseSnapshot: HabitExerciseSnapshot? = habits
                            .map { it.exercises?.firstOrNull { it.contentfulId == habitExercise } }
                            .filterNotNull()
                            .firstOrNull()
                        habitExerciseSnapshot?.exercise?.let { exercise -> exerciseSnapshotMap[exercise]?.let { contentConverter.mapExercise(it, exerciseMap, subs, favIds, isPremium) } }
                            ?.let { exercise ->
                                ScheduledItemData.Exercise(
                                    reminder.key,
                                    reminder.value.localTime ?: "",
                                    exercise,
                                    selectInterval(subs, exercise),
                                    ScheduleItemType.REMINDER,
                                    isComplete = false,
                                )
                            }
                    }
                    reminderItem
                } ?: listOf()

            // Only the bucket keyed by todayString() is read, so entries stored under other days
            // are ignored. There is no challenge branch here: every entry is resolved as an
            // exercise or class.
            val justToday: List<ScheduledItemData> = if (exerciseSnapshotMap.isEmpty()) {
                listOf()
            } else {
                user?.justToday?.get(todayString())
                    ?.mapNotNull { entry ->
                        val exerciseId = entry.value.exerciseId
                        val classId = entry.value.classesId
                        val time = entry.value.time
                        if ((exerciseId != null || classId != null) && time != null) {
                            if (exerciseId != null) {
                                exerciseSnapshotMap[exerciseId]?.let { contentConverter.mapExercise(it, exerciseMap, subs, favIds, isPremium) }?.let {
                                    ScheduledItemData.Exercise(entry.key, time, it, selectInterval(subs, it), ScheduleItemType.JUST_TODAY, isComplete = false)
                                }
                            } else {
                                classesMap[classId]?.let {
                                    contentConverter.mapClass(it, favClassIds, isPremium)
                                }?.let {
                                    ScheduledItemData.Clazz(entry.key, time, it, ScheduleItemType.JUST_TODAY, isComplete = false)
                                }
                            }
                        } else {
                            null
                        }
                    } ?: listOf()
            }

            // Both sorts below are stable, so this insertion order decides how items with equal
            // times are ranked.
            val all = mutableListOf<ScheduledItemData>()
            all.addAll(regularReminders)
            all.addAll(habitReminders)
            all.addAll(recommendations)
            all.addAll(justToday)

            // Grouping by content identifier makes repeated slots of the same exercise, class or
            // challenge share one completion count.
            all.toList()
                .groupBy {
                    when (it) {
                        is ScheduledItemData.Exercise -> it.exercise.identifier
                        is ScheduledItemData.Challenge -> it.type.identifier
                        is ScheduledItemData.Clazz -> it.clazz.identifier
                    }
                }
                .flatMap { entry ->
                    // the earliest items of a group are marked as already done today
                    val recentCount = recentToday.count { it.exerciseId == entry.key }
                    // The count compares the group key with exerciseId for every group kind. For
                    // example, three slots of one exercise with two matching recent records give
                    // the two earliest isComplete true and the latest false; a count above the
                    // group size marks all complete.
                    entry.value
                        .sortedWith(ScheduleItemTimeOrderAlt<ScheduledItemData>())
                        .mapIndexed { index, item ->
                            val isRecent = index < recentCount
                            // copy replaces the isComplete = false set when the item was built,
                            // and the final sort then restores a single time order across groups.
                            when (item) {
                                is ScheduledItemData.Challenge -> item.copy(isComplete = isRecent)
                                is ScheduledItemData.Exercise -> item.copy(isComplete = isRecent)
                                is ScheduledItemData.Clazz -> item.copy(isComplete = isRecent)
                            }
                        }
                }
                .sortedWith(ScheduleItemTimeOrder<ScheduledItemData>())
        }
    }

    /**
     * Keeps recents whose date parses and satisfies isSameDay with the current Calendar. An
     * unparsable or missing date excludes that entry, and a null collection gives an empty list.
     */
    fun filterRecentToday(list: Collection<RecentSnapshot>?): List<RecentSnapshot> {
        val today = Calendar.getInstance()
        return list?.filter {
            parseIsoDate(it.date)?.let { date -> isSameDay(date, today) } ?: false
        } ?: listOf()
    }

    /**
     * Uses the user's chosen interval when that id still exists among the exercise's intervals;
     * otherwise, or with no preference, it takes the first. first() throws NoSuchElementException
     * on an empty list, so every mapped exercise needs at least one interval.
     */
    fun selectInterval(selections: Map<String, ExercisePrefSnapshot>, exeData: ExerciseData): ExerciseIntervalData =
        selections[exeData.identifier]
            ?.let { sel -> exeData.intervals.firstOrNull { it.identifier == sel.intervalId } } ?: exeData.intervals.first()
}
