/*
 * Turns content snapshots and the user's saved data into UI models for exercises, habit items and
 * breath steps. The one mutable field, recent, is set by setRecent and read by every mapper when
 * it decides isBlocked, so setRecent must run before mapping or all premium items count as
 * blocked. toExercise finds the exercise's category, then builds its habits through toHabitItem,
 * which can call toExercise again for each habit exercise. A simple flag flipped on each hop keeps
 * that recursion to one nested level. Breath steps come from toBreathParameterSets, which builds
 * each step with createBreathParameter or createHoldParameter.
 */
package app.content.mapper

import android.os.Build
import androidx.compose.ui.graphics.Color
import app.config.FeatureFlags
import app.extensions.AppUtils
import app.extensions.toDisplayText
import app.logging.LoggerProvider
import app.util.parseComposeColor
import app.util.AppUtils.parseUtcDate
import com.pridevex.android.data.model.content.BreathParameterSnapshot
import com.pridevex.android.data.model.content.ExerciseCategorySnapshot
import com.pridevex.android.data.model.content.ExerciseSnapshot
import com.pridevex.android.data.model.content.HabitDataSnapshot
import com.pridevex.android.data.model.content.HabitSnapshot
import com.pridevex.android.domain.model.legacy.WeekDay
import com.pridevex.android.domain.model.legacy.user.UserData
import com.pridevex.android.presentation.common.model.UiBreathParameter
import com.pridevex.android.presentation.common.model.UiBreathParameterType
import com.pridevex.android.presentation.common.model.UiExerciseAnimation
import com.pridevex.android.presentation.common.model.UiExerciseBreathParameterSet
import com.pridevex.android.presentation.common.model.UiExerciseCategoryData
import com.pridevex.android.presentation.common.model.UiExerciseData
import com.pridevex.android.presentation.common.model.UiExerciseInterval
import com.pridevex.android.presentation.common.model.UiExerciseIntervalType
import com.pridevex.android.presentation.common.model.UiExerciseRecommendedUse
import com.pridevex.android.presentation.common.model.UiExerciseSound
import com.pridevex.android.presentation.common.model.UiExerciseSubCategoryData
import com.pridevex.android.presentation.common.model.UiExerciseVoice
import com.pridevex.android.presentation.common.model.UiHabitData
import com.pridevex.android.presentation.common.model.UiHabitItemData
import com.pridevex.android.presentation.common.model.UiHabitItemExerciseData
import com.pridevex.android.presentation.common.model.UiSelectionState
import java.util.Calendar

class UiContentMapper {
    
    /**
     * Shared by every mapping call on this instance and false until setRecent finds a date within
     * the last day; while false, any item marked premium maps with isBlocked true.
     */
    private var recent = false
    
    fun isRecent(): Boolean = recent
    
    /**
     * The date counts as recent only if it parses and falls after the moment exactly one day
     * before now. A null input, a parse that yields null, or a parse that throws all give false,
     * and a throw is logged first. For example, a date 23 hours old gives true, and one 25 hours
     * old gives false.
     */
    fun setRecent(dateStr: String?) {
        recent = if (dateStr == null) {
            false
        } else {
            try {
                val date = parseUtcDate(dateStr)
                val oneDayAgo = Calendar.getInstance().apply {
                    add(Calendar.DATE, -1)
                }
                date?.after(oneDayAgo) ?: false
            } catch (e: Exception) {
                LoggerProvider.logger.logError(e)
                false
            }
        }
    }
    
    /**
     * Returns null when no category lists the identifier in any of its sub-categories, or when any
     * step throws; the exception is logged and not rethrown. The user's saved preferences for this
     * identifier decide the preselected animation, sound, voice, interval and haptic state. With
     * simple false the nested habit items get their exercises filled in. With simple true they do
     * not.
     */
    fun toExercise(
        identifier: String,
        exerciseSnap: ExerciseSnapshot,
        user: UserData,
        habitsMap: Map<String, HabitSnapshot>,
        exerciseCategoriesMap: Map<String, ExerciseCategorySnapshot>,
        exercisesMap: Map<String, ExerciseSnapshot>,
        simple: Boolean
    ): UiExerciseData? {
        try {
            val prefs = user.preferences?.exercises?.get(identifier)
            
            var subCategory: UiExerciseSubCategoryData? = null
            var category: Map.Entry<String, ExerciseCategorySnapshot>? = null
            
            // Map iteration order decides which category wins when more than one sub-category
            // lists the same exercise; the loop stops at the first match. With an empty map both
            // results stay null.
            for (entry in exerciseCategoriesMap) {
                val contentCategory = entry.value
                subCategory = contentCategory.subCategories
                    ?.find { it.exercises?.contains(identifier) == true }
                    ?.let {
                        UiExerciseSubCategoryData(
                            identifier = it.contentfulId ?: "",
                            name = it.name ?: "",
                            code = it.code ?: ""
                        )
                    }
                if (subCategory != null) {
                    category = entry
                    break
                }
            }
            
            if (category == null || subCategory == null) {
                LoggerProvider.logger.logDebug("createExercise", "Null exercise!")
                return null
            }
            
            val contentCategory = category.value
            val categoryKey = category.key
            // A null favorites list or null exercises list counts as not liked, because the
            // comparison with true fails.
            val isFavorite = user.favorites?.exercises?.any { it == identifier } == true
            
            // Habits
            val habits = contentCategory.habitLists?.mapNotNull { name ->
                habitsMap[name]?.let { habit ->
                    UiHabitData(
                        identifier = name,
                        name = habit.name ?: "",
                        position = habit.position ?: 0,
                        list = habit.habits?.mapNotNull { habitItem ->
                            toHabitItem(
                                habitSnap = habitItem,
                                exercisesMap = exercisesMap,
                                user = user,
                                habitContent = habitsMap,
                                exerciseCategoriesMap = exerciseCategoriesMap,
                                simple = !simple
                            )
                        } ?: emptyList()
                    )
                }
            }?.sortedBy { it.position } ?: emptyList()
            
            // Animation
            var animationCurrent = 0
            // Entries without a file or a file url are dropped. A saved animation id that matches
            // no entry leaves index 0 selected.
            val animations = exerciseSnap.animations?.mapIndexedNotNull { index, animation ->
                val file = animation.file ?: return@mapIndexedNotNull null
                val url = file.url ?: return@mapIndexedNotNull null
                
                if (prefs?.animation == animation.contentfulId) {
                    animationCurrent = index
                }
                
                UiExerciseAnimation(
                    identifier = animation.contentfulId,
                    fileUrl = url,
                    name = animation.name ?: "",
                    cachedFile = AppUtils.stripUrlScheme(url),
                    isPremium = animation.isPremium ?: false,
                    isBlocked = !recent && (animation.isPremium ?: false),
                    isRunning = false
                )
            } ?: emptyList()
            
            // Narration (guidedSounds)
            val narrations = exerciseSnap.guidedSounds?.mapIndexedNotNull { index, narration ->
                val file = narration.file ?: return@mapIndexedNotNull null
                // Sounds loop unless the content sets shouldLoop to false; voices below default to
                // not looping.
                val realAudioUrl = file.url ?: return@mapIndexedNotNull null
                UiExerciseSound(
                    identifier = narration.contentfulId,
                    fileUrl = realAudioUrl,
                    cachedFile = AppUtils.stripUrlScheme(realAudioUrl),
                    isBlocked = !recent && (narration.isPremium ?: false),
                    isPremium = narration.isPremium ?: false,
                    name = narration.name.toDisplayText(),
                    shouldLoop = narration.shouldLoop ?: true,
                    state = when {
                        // With no saved sound, the entry at source index 0 is selected; otherwise
                        // only the entry whose id equals the saved sound is selected.
                        prefs?.sound == null && index == 0 -> UiSelectionState.SELECTED
                        prefs?.sound == narration.contentfulId -> UiSelectionState.SELECTED
                        else -> UiSelectionState.NONE
                    },
                    shouldAnimate = false
                )
            } ?: emptyList()
            
            // Voice (guided sessions)
            val guidedSessions = exerciseSnap.voiceGuides?.mapIndexedNotNull { index, guided ->
                val sound = guided.sound ?: return@mapIndexedNotNull null
                val bgURL = sound.url ?: return@mapIndexedNotNull null
                
                UiExerciseVoice(
                    identifier = guided.contentfulId,
                    fileUrl = bgURL,
                    cachedFile = AppUtils.stripUrlScheme(bgURL),
                    imageUrl = guided.narrator?.image?.url,
                    description = guided.narrator?.description.toDisplayText(),
                    isPremium = guided.isPremium ?: false,
                    shouldLoop = guided.shouldLoop ?: false,
                    shouldAnimate = false,
                    isBlocked = !recent && (guided.isPremium ?: false),
                    name = guided.narrator?.name.toDisplayText(),
                    state = when {
                        // Same selection rule as sounds, keyed on the saved narrator id.
                        prefs?.narrator == null && index == 0 -> UiSelectionState.SELECTED
                        prefs?.narrator == guided.contentfulId -> UiSelectionState.SELECTED
                        else -> UiSelectionState.NONE
                    }
                )
            } ?: emptyList()
            
            // Intervals
            var intervalCurrent = 0
            // Intervals without a time are skipped. The index here is the position in the source
            // list, and it is what UiExerciseIntervalType.byIndex receives.
            val intervals = exerciseSnap.intervals?.mapIndexedNotNull { index, interval ->
                val time = interval.time ?: return@mapIndexedNotNull null
                
                val duration = time.toLong()
                
                // A saved id of "custom" always selects index 2, the same slot whose count the
                // user may override below. Otherwise the interval whose id matches the saved id is
                // selected, and with no match the selection stays at 0.
                if (prefs?.intervalId == "custom") {
                    intervalCurrent = 2
                } else if (prefs?.intervalId == interval.contentfulId) {
                    intervalCurrent = index
                }
                
                // Only the interval at index 2 takes the user's saved count. The others keep the
                // content count, or 0 when it is null.
                val localCount = if (index == 2 && prefs?.intervalCount != null) {
                    prefs.intervalCount
                } else {
                    interval.count ?: 0
                }
                // A null content count throws here, so the outer catch turns the whole exercise
                // into null.
                val intervalCount = interval.count!!
                
                // Time of a single repetition scaled by the selected repetition count
                val maxTime = (duration.toFloat() / intervalCount * localCount.toFloat()).toLong()
                // Blocked when the user is not recent and either the scaled time differs from the
                // content time or the interval is premium. For example, with time 60, count 4 and
                // a saved count of 8, maxTime is 60 / 4 * 8 = 120, which differs from 60, so the
                // interval is blocked even if it is not premium.
                val label = !isRecent() && (duration != maxTime || (interval.isPremium ?: false))
                
                UiExerciseInterval(
                    identifier = interval.contentfulId,
                    isPremium = interval.isPremium ?: false,
                    time = maxTime,
                    count = localCount,
                    originalTime = duration,
                    xp = interval.xp ?: 0,
                    originalCount = interval.count!!,
                    isBlocked = label,
                    shouldLoop = interval.shouldLoop ?: true,
                    type = UiExerciseIntervalType.byIndex(index)
                )
            } ?: emptyList()
            
            // Recommended Use
            val recommendedUse = exerciseSnap.exerciseInfo?.recommendedUse?.mapNotNull { item ->
                if (item.iconName == null || item.text == null) return@mapNotNull null
                // Built only from items that have both an icon name and a text. The null check
                // above lets the compiler treat both as non-null here.
                UiExerciseRecommendedUse(
                    iconName = item.iconName,
                    text = item.text
                )
            } ?: emptyList()
            
            // State of Haptics
            val hapticSetting = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Checks run in this order: an SDK below Android O always gives UNAVAILABLE. After
                // that, an explicit false showHaptics gives SOON, while a null value falls
                // through. Next, a disabled haptics feature flag gives UNAVAILABLE, and only then
                // does the saved vibration preference decide between SELECTED and UNSELECTED.
                UiSelectionState.UNAVAILABLE
            } else if (exerciseSnap.showHaptics == false) {
                UiSelectionState.SOON
            } else if (!FeatureFlags.hapticsEnabled) {
                UiSelectionState.UNAVAILABLE
            } else if (prefs?.isVibrationOn == true) {
                UiSelectionState.SELECTED
            } else {
                UiSelectionState.UNSELECTED
            }
            
            // The category colours wrap the parsed Long as a ULong. The breath steps get the same
            // foreground value as a raw Long and wrap it themselves later.
            val exercise = UiExerciseData(
                identifier = identifier,
                name = exerciseSnap.name ?: "",
                isBlocked = !recent && (exerciseSnap.isPremium ?: false),
                isLiked = isFavorite,
                category = UiExerciseCategoryData(
                    identifier = categoryKey,
                    description = contentCategory.description.toDisplayText(),
                    hapticSharpness = contentCategory.hapticSharpness ?: 1f,
                    foregroundColor = Color(parseComposeColor(contentCategory.palette?.foreground).toULong()),
                    backgroundColor = Color(parseComposeColor(contentCategory.palette?.background).toULong()),
                    subCategory = subCategory,
                    habitList = habits,
                    isDarkMode = AppUtils.isTestId(categoryKey)
                ),
                intervals = intervals,
                animations = animations,
                sounds = narrations,
                voices = guidedSessions,
                breathParameters = toBreathParameterSets(
                    contentBreathParam = exerciseSnap.breathParameters,
                    color = parseComposeColor(contentCategory.palette?.foreground)
                ),
                overview = exerciseSnap.exerciseInfo?.overview.toDisplayText(),
                description = exerciseSnap.description.toDisplayText(),
                recommendedUse = recommendedUse,
                science = exerciseSnap.exerciseInfo?.science.toDisplayText(),
                videoUrl = exerciseSnap.video?.url,
                videoUrlCachedFile = exerciseSnap.video?.url?.let { AppUtils.stripUrlScheme(it) },
                deepLink = exerciseSnap.deeplink,
                selectedInterval = intervalCurrent,
                selectedAnimation = animationCurrent,
                vibrationState = hapticSetting
            )
            
            return exercise
        } catch (bug: Exception) {
            LoggerProvider.logger.logError(bug)
        }
        
        return null
    }
    
    /**
     * Marks the item as followed when any saved reminder points to this habit. Exercises are
     * filled only when simple is true, and each one is built by toExercise with the same flag.
     * That call passes false to its own habit items, so the nesting ends there. Any exception,
     * including a null habit id, is logged and gives null.
     */
    fun toHabitItem(
        habitSnap: HabitDataSnapshot,
        exercisesMap: Map<String, ExerciseSnapshot>,
        user: UserData,
        habitContent: Map<String, HabitSnapshot>,
        exerciseCategoriesMap: Map<String, ExerciseCategorySnapshot>,
        simple: Boolean
    ): UiHabitItemData? {
        try {
            val subscribed = user.preferences?.reminders?.values
                ?.find { it.reminderType.habitId == habitSnap.contentfulId } != null
            
            // Habit exercises whose exercise id is null are looked up as an empty key. Any
            // exercise that has no snapshot, or for which toExercise returns null, is dropped.
            val exercises = if (simple) {
                habitSnap.exercises?.mapNotNull { ex ->
                    val idEx = ex.exercise ?: ""
                    val contentEx = exercisesMap[idEx] ?: return@mapNotNull null
                    val exerciseItem = toExercise(idEx, contentEx, user, habitContent, exerciseCategoriesMap, exercisesMap, simple) ?: return@mapNotNull null
                    
                    UiHabitItemExerciseData(
                        identifier = ex.contentfulId ?: "",
                        description = ex.description ?: "",
                        isPremium = ex.isPremium ?: false,
                        isBlocked = !recent && (ex.isPremium ?: false),
                        name = ex.name ?: "",
                        reminderMessages = ex.reminderMessages ?: emptyList(),
                        reminderTime = ex.reminderTime ?: "",
                        exercise = exerciseItem
                    )
                } ?: emptyList()
            } else {
                // With no exercises, hasBlockedExercises below is always false.
                emptyList()
            }
            
            val isLocked = hasBlockedItem(exercises)
            
            // Collects the map keys of reminders that name both a habit and a habit exercise and
            // whose habit is this one. Reminders without a habit exercise still count for
            // isFollowing above, but are left out of this list.
            val reminders = user.preferences?.reminders?.let { reminderMap ->
                val reminderKeys = mutableListOf<String>()
                for ((key, userReminder) in reminderMap) {
                    if (userReminder.reminderType.habitId == null || userReminder.reminderType.habitExerciseId == null) {
                        continue
                    }
                    if (habitSnap.contentfulId == userReminder.reminderType.habitId) {
                        reminderKeys.add(key)
                    }
                }
                reminderKeys
            } ?: emptyList()
            
            // Takes the days of the first reminder whose habit matches. If no reminder matches, or
            // if that reminder has no days, it falls back to the habit's own recurrence days.
            val reminderValues = user.preferences?.reminders?.values
                ?.find { habitSnap.contentfulId == it.reminderType.habitId }
                ?.days ?: WeekDay.toList(habitSnap.recurrenceDays).toList()
            
            val habit = UiHabitItemData(
                identifier = habitSnap.contentfulId!!,
                description = habitSnap.description ?: "",
                imageDescription = habitSnap.imageDescription ?: "",
                backgroundColor = habitSnap.backgroundColor ?: "",
                foregroundColor = habitSnap.foregroundColor ?: "",
                imageUrl = habitSnap.image?.url ?: "",
                previewImageUrl = habitSnap.previewImage?.url ?: "",
                reminderImageUrl = habitSnap.reminderImage?.url ?: "",
                name = habitSnap.name ?: "",
                isPremium = habitSnap.isPremium ?: false,
                isFollowing = subscribed,
                isBlocked = !recent && (habitSnap.isPremium ?: false),
                exercises = exercises,
                hasBlockedExercises = isLocked,
                reminderIdList = reminders,
                weekDays = reminderValues
            )
            
            return habit
        } catch (bug: Exception) {
            LoggerProvider.logger.logError(bug)
        }
        
        return null
    }
    
    /**
     * Each snapshot becomes one set whose steps are always in the order inhale, inhale hold,
     * exhale, exhale hold, with absent steps left out. A null list gives an empty list, and a
     * snapshot with no usable fields still gives a set with no steps.
     */
    fun toBreathParameterSets(
        contentBreathParam: List<BreathParameterSnapshot>?,
        color: Long
    ): List<UiExerciseBreathParameterSet> {
        return contentBreathParam?.map { breathParam ->
            val breathParameters = mutableListOf<UiBreathParameter>()
            
            // Inhale and exhale need both a time and an icon name, while holds need only a time.
            if (breathParam.inhale != null && breathParam.inhaleIconName != null) {
                breathParameters.add(
                    createBreathParameter(
                        iconName = breathParam.inhaleIconName,
                        position = "inhale",
                        color = color,
                        time = breathParam.inhale,
                        type = UiBreathParameterType.INHALE
                    )
                )
            }
            
            if (breathParam.inhaleHold != null) {
                breathParameters.add(createHoldParameter(breathParam.inhaleHold, color))
            }
            
            if (breathParam.exhale != null && breathParam.exhaleIconName != null) {
                breathParameters.add(
                    createBreathParameter(
                        iconName = breathParam.exhaleIconName,
                        position = "exhale",
                        color = color,
                        time = breathParam.exhale,
                        type = UiBreathParameterType.EXHALE
                    )
                )
            }
            
            if (breathParam.exhaleHold != null) {
                breathParameters.add(createHoldParameter(breathParam.exhaleHold, color))
            }
            
            UiExerciseBreathParameterSet(
                parameters = breathParameters,
                repeatCount = breathParam.repeatCount
            )
        } ?: emptyList()
    }
    
    /**
     * Every hold step shares the same image and has no arrow.
     */
    fun createHoldParameter(time: Long, color: Long): UiBreathParameter {
        return UiBreathParameter(
            imageStr = "ic_method_hold",
            number = time,
            arrowStr = null,
            type = UiBreathParameterType.HOLD,
            color = Color(color.toULong())
        )
    }
    
    /**
     * The image name is the icon name with spaces turned into underscores and lowercased, prefixed
     * by "ic_method_". The arrow name adds the position and optional sniff and direction suffixes.
     * For example, "Left Sniff" at position "inhale" gives "ic_method_left_sniff" and
     * "ic_method_arrow_inhale_sniff_left".
     */
    fun createBreathParameter(
        iconName: String,
        position: String,
        time: Long,
        type: UiBreathParameterType,
        color: Long
    ): UiBreathParameter {
        val iconBase = iconName
            .replace(" ", "_")
            .lowercase()
        val icon = "ic_method_$iconBase"
        var sniffPart = ""
        var directionPart = ""
        
        if (iconName.contains("sniff", ignoreCase = true)) {
            sniffPart = "_sniff"
        }
        
        // When an icon name contains both words, "left" wins because it is checked first.
        if (iconName.contains("left", ignoreCase = true)) {
            directionPart = "_left"
        } else if (iconName.contains("right", ignoreCase = true)) {
            directionPart = "_right"
        }
        
        val arrowIcon = "ic_method_arrow_$position$sniffPart$directionPart"
        
        return UiBreathParameter(
            imageStr = icon,
            number = time,
            arrowStr = arrowIcon,
            type = when {
                // The first type whose id appears in the icon name, checked in this order,
                // replaces the passed type. With none of them present, the passed type is kept.
                iconName.contains(UiBreathParameterType.SNIFF.id, ignoreCase = true) -> UiBreathParameterType.SNIFF
                iconName.contains(UiBreathParameterType.HAA.id, ignoreCase = true) -> UiBreathParameterType.HAA
                iconName.contains(UiBreathParameterType.HUMM.id, ignoreCase = true) -> UiBreathParameterType.HUMM
                else -> type
            },
            color = Color(color.toULong())
        )
    }
    
    companion object {
        /**
         * Checks whether any of the exercises is blocked for the user
         */
        @JvmStatic
        fun hasBlockedItem(exercises: List<UiHabitItemExerciseData>): Boolean {
            // An empty list gives false.
            return exercises.any { it.checkIsBlocked() }
        }
    }
}
