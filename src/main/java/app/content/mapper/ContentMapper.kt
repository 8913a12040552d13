/*
 * Converts nullable content snapshots into domain models and local cache rows. Class, exercise and
 * habit mapping take the user's premium flag, and exercises and classes also take the user's
 * favourites. Each item is marked blocked only when it is premium and the user is not. Exercises
 * and habits are placed in categories by searching the category snapshots for their ids. Reminder,
 * today and recommendation rows look up each practice id in the exercise, class or habit maps, and
 * drop items that cannot be found. The mapper keeps no state, so its methods can be called in any
 * order.
 */
package app.content.mapper

import app.extensions.stripUrlScheme
import app.extensions.toIntOrZero
import app.extensions.toLongOrZero
import app.logging.LoggerProvider
import com.pridevex.android.data.model.content.ClassSnapshot
import com.pridevex.android.data.model.content.ExerciseCategorySnapshot
import com.pridevex.android.data.model.content.ExerciseSnapshot
import com.pridevex.android.data.model.content.HabitSnapshot
import com.pridevex.android.data.model.content.RecommendationSnapshot
import com.pridevex.android.data.model.content.TodayItemSnapshot
import com.pridevex.android.data.model.local.JustTodayEntity
import com.pridevex.android.data.model.local.RecommendationEntity
import com.pridevex.android.data.model.local.ReminderEntity
import com.pridevex.android.data.model.user.RemindersSnapshot
import com.pridevex.android.domain.model.legacy.WeekDay
import com.pridevex.android.data.model.user.ExercisePrefSnapshot
import com.pridevex.android.domain.model.HabitData
import com.pridevex.android.domain.model.NarratorData
import com.pridevex.android.domain.model.category.CategoryData
import com.pridevex.android.domain.model.category.SubCategoryData
import com.pridevex.android.domain.model.classes.ClassData
import com.pridevex.android.domain.model.exercise.ExerciseData
import com.pridevex.android.domain.model.exercise.ExerciseIntervalData

/**
 * Holds no fields. Every result depends only on the arguments, so one instance can serve any
 * number of callers.
 */
class ContentMapper {

  /**
   * Gives no class without an id and a category. Missing text falls back to empty strings, and a
   * missing premium flag counts as not premium.
   */
  fun mapClass(
    snapshot: ClassSnapshot,
    favorites: List<String>,
    isPremium: Boolean
  ): ClassData? {
    // Both ids are required because the class is identified by one and grouped by the other. There
    // is nothing sensible to substitute for either.
    val contentId = snapshot.contentfulId ?: return null
    val categoryId = snapshot.category ?: return null

    return ClassData(
      identifier = contentId,
      title = snapshot.title ?: "",
      subTitle = snapshot.subTitle ?: "",
      shareText = snapshot.shareText ?: "",
      isPremium = snapshot.isPremium ?: false,
      isBlocked = !isPremium && snapshot.isPremium ?: false,
      isFavorite = favorites.contains(contentId),
      categoryId = categoryId,
      totalTime = snapshot.totalTime.toLongOrZero(),
      totalBreaths = snapshot.totalBreaths.toIntOrZero(),
      narrator = NarratorData(
        description = snapshot.narrator?.description ?: "",
        imageUrl = snapshot.narrator?.image?.url ?: "",
        name = snapshot.narrator?.name ?: ""
      )
    )
  }

  fun mapExercise(
    exerciseSnapshot: ExerciseSnapshot,
    categoriesSnapshot: Map<String, ExerciseCategorySnapshot>,
    exercisePreferencesSnapshot: Map<String, ExercisePrefSnapshot>,
    favorites: List<String>,
    isPremium: Boolean
  ): ExerciseData? {
    // A missing id does not abort here. Lookup goes on with an empty string, which normally finds
    // no category and ends in the logged null below.
    val contentId = exerciseSnapshot.contentfulId ?: ""

    val category = findCategory(contentId, categoriesSnapshot)
    // The message carries the id and the number of categories searched. An exercise that no
    // category lists is dropped rather than shown without one.
    if (category == null) {
      LoggerProvider.logger.logError(Exception("Invalid exercise category! $contentId:${categoriesSnapshot.size}"))
      return null
    }

    return ExerciseData(
      identifier = contentId,
      name = exerciseSnapshot.name ?: "",
      description = exerciseSnapshot.description ?: "",
      isPremium = exerciseSnapshot.isPremium ?: false,
      isBlocked = !isPremium && exerciseSnapshot.isPremium ?: false,
      isFavorite = favorites.contains(contentId),
      category = category,
      intervals = exerciseSnapshot.intervals
        ?.mapNotNull { interval ->
          interval.time ?: return@mapNotNull null

          // A user's custom interval count overrides the interval's own count
          val intervalId = exercisePreferencesSnapshot[contentId]?.let { userPref ->
            if (userPref.intervalId == CUSTOM_ID) userPref.intervalCount else null
          }

          // A "custom" preference for this exercise wins over the interval's own count. With
          // neither, the count is 0.
          val intervalCount = intervalId ?: interval.count ?: 0
          // The per-unit time is the interval time divided by its own count and truncated, then
          // scaled by the chosen count. For example, time 60 with own count 4 gives 15 per unit,
          // and a custom count of 6 yields 90. Time 10 with count 3 truncates to 3 per unit,
          // giving 9. With no own count, the raw time is kept and the custom count is ignored.
          val intervalDuration = interval.count?.let { ownCount ->
            (intervalCount * (interval.time.toFloat() / ownCount).toLong())
          } ?: interval.time.toLong()

          ExerciseIntervalData(
            identifier = interval.contentfulId ?: "",
            isPremium = interval.isPremium ?: false,
            isBlocked = !isPremium && interval.isPremium ?: false,
            time = intervalDuration
          )
        }
        .orEmpty(),
      tags = exerciseSnapshot.tags.orEmpty(),
      deepLink = exerciseSnapshot.deeplink,
      videoUrl = exerciseSnapshot.video?.url,
      cachedVideoUrl = exerciseSnapshot.video?.url?.stripUrlScheme()
    )
  }

  /**
   * Categories are tried in map iteration order, and the lazy sequence stops at the first one with
   * a match. Only the matching sub-categories are kept. Returns null when no sub-category lists
   * the exercise.
   */
  fun findCategory(
    exerciseIdentifier: String,
    categoriesSnapshot: Map<String, ExerciseCategorySnapshot>
  ): CategoryData? {

    // First category having sub-categories that contain the exercise,
    // each match kept as (sub-category index, exercise index, sub-category)
    val category = categoriesSnapshot.entries
      .asSequence()
      .map { entry ->
        return@map entry to entry.value.subCategories?.withIndex()?.mapNotNull { (subCategoryIndex, it) ->
          return@mapNotNull it.exercises?.indexOf(exerciseIdentifier).takeIf { exerciseIndex ->
            exerciseIndex != -1 && exerciseIndex != null
          }?.let { exerciseIndex -> Triple(subCategoryIndex, exerciseIndex, it) }
        }
      }
      .firstOrNull { (_, subCategories) -> !subCategories.isNullOrEmpty() }

    // The non-null assertion holds because firstOrNull only accepted pairs whose list is neither
    // null nor empty.
    return category?.let { (entry, subCategories) ->
      subCategories!!.let {
        CategoryData(
          identifier = entry.key,
          name = entry.value.name ?: "",
          description = entry.value.description ?: "",
          subCategories = subCategories.map {
            // The position is the sub-category's index among all sub-categories of the category,
            // not among the matches. The exercise position is the first index of the exercise in
            // that sub-category. For example, with [A: x, y] and [B: z], looking up y gives
            // position 0 and exercise position 1.
            SubCategoryData(
              identifier = it.third.contentfulId ?: "",
              name = it.third.name ?: "",
              position = it.first,
              exercisePosition = it.second
            )
          }
        )
      }
    }
  }

  /**
   * Returns null when no habit group contains the id. The category list may still be empty when
   * none of the habit's exercises belongs to a category.
   */
  fun mapHabit(
    habitId: String,
    allHabits: Map<String, HabitSnapshot>,
    exerciseCategoriesSnapshot: Map<String, ExerciseCategorySnapshot>,
    isPremium: Boolean
  ): HabitData? {
    // Groups are flattened in map order, and the first habit whose id matches is used.
    val habit = allHabits.entries
      .flatMap { it.value.habits.orEmpty() }
      .firstOrNull { it.contentfulId == habitId }
      ?: return null

    // Ids of the categories that contain the habit's exercises
    val habitExerciseCategories = habit
      .exercises?.mapNotNull { habitExercise ->

        val category = exerciseCategoriesSnapshot.mapValues { exerciseCategorySnapshotEntry ->
          exerciseCategorySnapshotEntry.value.subCategories?.flatMap { it.exercises.orEmpty() }
            .orEmpty()
        }.firstNotNullOfOrNull { pair ->
          return@firstNotNullOfOrNull pair.takeIf { x -> x.value.any { y -> y == habitExercise.exercise } }
        }
        // An exercise listed in no category yields null and is skipped. The set collapses several
        // exercises from the same category into one id.
        category?.key
      }?.toSet()

    return HabitData(
      identifier = habit.contentfulId ?: "",
      name = habit.name ?: "",
      description = habit.description ?: "",
      isPremium = habit.isPremium ?: false,
      isBlocked = !isPremium && habit.isPremium ?: false,
      imageUrl = habit.image?.url ?: "",
      previewImageUrl = habit.previewImage?.url ?: "",
      imageDescription = habit.imageDescription ?: "",
      categoryList = habitExerciseCategories.orEmpty()
    )
  }

  companion object {
    /**
     * The preference interval id that marks a user-chosen interval count.
     */
    const val CUSTOM_ID = "custom"
  }
  /**
   * Cache rows for the reminder notifications: practice type 0 is an exercise, 1 a habit exercise,
   * 2 a class. Reminders without a time or whose practice is unknown are left out.
   */
  fun toReminderEntities(
    reminders: Map<String, RemindersSnapshot?>,
    exercises: Map<String, ExerciseSnapshot?>,
    habits: Map<String, HabitSnapshot?>,
    classes: Map<String, ClassSnapshot?>
  ): List<ReminderEntity> = reminders.mapNotNull { (id, reminder) ->
    val time = reminder?.localTime ?: return@mapNotNull null
    // Each stored day string is converted through WeekDay to its calendar unit.
    val days = reminder.days.orEmpty().map { WeekDay.fromString(it).calendarUnit }
    val type = reminder.reminderType
    // The habit exercise is searched across every habit of every group, and the first id match is
    // taken.
    val habitExercise = type?.habitExerciseId?.let { habitExerciseId ->
      habits.values.flatMap { it?.habits.orEmpty() }.flatMap { it.exercises.orEmpty() }
        .find { it.contentfulId == habitExerciseId }
    }
    // A habit exercise takes precedence over an exercise, and an exercise over a class. Once a
    // branch is chosen, a failed lookup drops the reminder instead of trying the next kind. For
    // example, a habit exercise without an exercise id drops the reminder even if an exercise id
    // is also set.
    val practice = when {
      // For a habit exercise the stored practice id is the underlying exercise id, while the name
      // and messages come from the habit exercise itself.
      habitExercise != null -> habitExercise.exercise?.let { Triple(it, habitExercise.name, habitExercise.reminderMessages) to 1 }
      type?.exerciseId != null -> exercises[type.exerciseId]?.let { Triple(type.exerciseId, it.name, it.reminderMessages) to 0 }
      type?.classesId != null -> classes[type.classesId]?.let { Triple(type.classesId, it.title, it.reminderMessages) to 2 }
      else -> null
    } ?: return@mapNotNull null
    val (practiceId, name, messages) = practice.first
    // Empty or missing messages fall back to a single message holding the name. If the name is
    // also missing, the list is empty.
    ReminderEntity(id, messages.orEmpty().ifEmpty { listOfNotNull(name) }, practiceId, name.orEmpty(), practice.second, days, time)
  }

  fun toJustTodayEntities(
    items: Map<String, TodayItemSnapshot?>,
    exercises: Map<String, ExerciseSnapshot?>,
    classes: Map<String, ClassSnapshot?>
  ): List<JustTodayEntity> = items.mapNotNull { (id, item) ->
    val time = item?.time ?: return@mapNotNull null
    // Items without a time, or whose practice cannot be resolved, produce no row.
    todayPractice(item, exercises, classes)?.let { (practiceId, name, messages, type) ->
      JustTodayEntity(id, messages, practiceId, name, time, type)
    }
  }

  fun toRecommendationEntities(
    recommendation: RecommendationSnapshot?,
    exercises: Map<String, ExerciseSnapshot?>,
    classes: Map<String, ClassSnapshot?>
  ): List<RecommendationEntity> = recommendation?.items.orEmpty().mapNotNull { (id, item) ->
    val time = item.time ?: return@mapNotNull null
    // A missing recommendation yields an empty list. Every row carries the recommendation's date,
    // or an empty string when it has none.
    todayPractice(item, exercises, classes)?.let { (practiceId, name, messages, type) ->
      RecommendationEntity(id, messages, practiceId, name, time, recommendation?.date.orEmpty(), type)
    }
  }

  /**
   * Its components are destructured in declaration order (id, name, messages, type) by both
   * callers.
   */
  private data class TodayPractice(val id: String, val name: String, val messages: List<String>, val type: Int)

  private fun todayPractice(
    item: TodayItemSnapshot,
    exercises: Map<String, ExerciseSnapshot?>,
    classes: Map<String, ClassSnapshot?>
  ): TodayPractice? = when {
    /**
     * An exercise id wins over a class id. If the exercise is not in the map, the result is null
     * with no fallback to the class. The type codes 0 for an exercise and 2 for a class match
     * those used for reminders.
     */
    item.exerciseId != null -> exercises[item.exerciseId]?.let {
      TodayPractice(item.exerciseId, it.name.orEmpty(), it.reminderMessages.orEmpty().ifEmpty { listOfNotNull(it.name) }, 0)
    }
    /**
     * Messages fall back to the title, as the exercise branch falls back to the name.
     */
    item.classesId != null -> classes[item.classesId]?.let {
      TodayPractice(item.classesId, it.title.orEmpty(), it.reminderMessages.orEmpty().ifEmpty { listOfNotNull(it.title) }, 2)
    }
    else -> null
  }
}
