/*
 * Builds the display model for three kinds of practice entries: scheduled challenges, classes and
 * exercises. Each method picks text and colors from the entry's category palette, chooses badges,
 * and chooses the action a tap starts, which is a paywall when the entry is blocked. It then fills
 * PracticeItemContent positionally, so the argument order must match that constructor's. The class
 * holds no state and uses the Application only for strings and dimensions.
 */
package practice

import android.app.Application

import com.pridevex.android.R
import com.pridevex.android.domain.model.ChallengeType
import com.pridevex.android.domain.model.ScheduledItemData
import com.pridevex.android.domain.model.classes.ClassData
import com.pridevex.android.domain.model.exercise.ExerciseData
import com.pridevex.android.presentation.common.model.CategoryDef
import com.pridevex.android.presentation.common.model.PracticeAction
import com.pridevex.android.presentation.common.model.PracticeCornerRadius
import com.pridevex.android.presentation.common.model.PracticeItemContent
import com.pridevex.android.presentation.common.model.PracticeItemNotch
import com.pridevex.android.presentation.common.model.PracticeItemOption
import com.pridevex.android.presentation.common.model.PracticeItemText
import com.pridevex.android.presentation.common.model.getCategoryOrDefault

import app.extensions.AppUtils
import reminder.util.formatDuration
import reminder.util.formatMinutes

class PracticeItemFactory {

    //region Public Methods
    fun createChallengeItem(
        reminder: ScheduledItemData.Challenge,
        category: CategoryDef,
        isHighlighted: Boolean,
        notches: Set<PracticeItemOption>,
        app: Application,
        source: String
    ): PracticeItemContent {
        // This is one of three exhaustive whens on the challenge type; a new ChallengeType needs a
        // branch in each.
        val titleId = when (reminder.type) {
            ChallengeType.BREATH_HOLD -> R.string.test_breath_hold
            ChallengeType.MAX_EXHALE -> R.string.test_max_exhale
        }
        val iconId = when (reminder.type) {
            ChallengeType.BREATH_HOLD -> {
                if (isHighlighted) R.drawable.ic_schedule_breath_hold_highlighted
                else R.drawable.ic_schedule_breath_hold_default
            }
            ChallengeType.MAX_EXHALE -> {
                if (isHighlighted) R.drawable.ic_schedule_max_exhale_highlighted
                else R.drawable.ic_schedule_max_exhale_default
            }
        }

        val action = when (reminder.type) {
            ChallengeType.BREATH_HOLD -> PracticeAction.BreathHold(source)
            ChallengeType.MAX_EXHALE -> PracticeAction.MaxExhale(source)
        }
        // The result is null when no best is stored and also when the best is zero or less. For
        // example, 0 gives null and the "try now" text, while 75 gives formatDuration(75).
        val bestTimeString = reminder.currentBestSeconds?.let { seconds ->
            if (seconds > 0) formatDuration(seconds) else null
        }

        // Highlighted cards use white text on the category's w800 background; otherwise the
        // category's w600 color is used.
        val text = if (bestTimeString == null) {
            val message = app.getString(R.string.try_now)
            val color = if (isHighlighted) R.color.white else category.w600ColorRes
            PracticeItemText(message, color)
        }
        else {
            PracticeItemText(bestTimeString, if (isHighlighted) R.color.white else category.w600ColorRes)
        }

        // This checks for null, not for a positive value. A stored best of 0 therefore shows both
        // the "try now" text and the "current best" label.
        val text1 = if (reminder.currentBestSeconds == null) null else {
            val currentBestFormatted = app.getString(R.string.current_best)
            val color = if (isHighlighted) category.w200ColorRes else R.color.slate500
            PracticeItemText(currentBestFormatted, color)
        }

        // The timer badge appears only while the challenge is not complete.
        val badges = if (reminder.isComplete) emptySet() else setOf(R.drawable.ic_timer)
        val notchIconColor = if (isHighlighted) category.w600ColorRes else category.w200ColorRes
        // The background is the category's w800 color when highlighted and white otherwise. The
        // completion state is passed twice, once negated and once as is.
        return PracticeItemContent(
            reminder.identifier,
            PracticeItemNotch.Icon(iconId, notchIconColor),
            notches,
            PracticeItemText(app.getString(titleId), if (isHighlighted) R.color.white else R.color.slate800),
            text,
            text1,
            emptySet(),
            badges,
            if (isHighlighted) category.w800ColorRes else R.color.white,
            category.w800ColorRes,
            !reminder.isComplete,
            isHighlighted,
            reminder.isComplete,
            action,
            createCornerRadius(isHorizontal = false, app),
            null,
            app.resources.getDimensionPixelSize(R.dimen.practiceExerciseSize),
            false,
            null
        )
    }

    fun createClassItem(
        clazz: ClassData,
        app: Application,
        source: String
    ): PracticeItemContent {
        val category = getCategoryOrDefault(clazz.categoryId)
        val badges = mutableSetOf<Int>()
        // Lock takes precedence over favorite, so a blocked favorite shows only the lock badge.
        if (clazz.isBlocked) {
            badges.add(R.drawable.ic_lock_white_fill)
        }
        else if (clazz.isFavorite) {
            badges.add(R.drawable.ic_favorite_padded)
        }

        return PracticeItemContent(
            clazz.identifier,
            PracticeItemNotch.PartialImage(category.classIndicator),
            emptySet(),
            PracticeItemText(clazz.title, R.color.slate800),
            PracticeItemText(formatMinutes(clazz.totalTime), category.w600ColorRes),
            PracticeItemText(clazz.subTitle, R.color.slate500),
            setOf(R.string.clazz),
            badges.toSet(),
            R.color.white,
            category.w600ColorRes,
            true,
            false,
            false,
            if (clazz.isBlocked) {
                // A blocked class opens the paywall. Otherwise the class action carries whether
                // the category id is a test id.
                PracticeAction.Paywall(source)
            }
            else PracticeAction.Clazz(
                clazz.identifier,
                AppUtils.isTestId(clazz.categoryId),
                source
            ),
            createCornerRadius(isHorizontal = true, app),
            clazz.narrator.imageUrl,
            app.resources.getDimensionPixelSize(R.dimen.practiceClassSize),
            false,
            null
        )
    }

    fun createExerciseItem(
        exercise: ExerciseData,
        app: Application,
        source: String,
        notches: Set<Int>,
        isHighlighted: Boolean
    ): PracticeItemContent {
        val category = getCategoryOrDefault(exercise.category.identifier)
        val badges = mutableSetOf<Int>()
        // These are the same badge rules as for classes: a lock when blocked, else a favorite
        // mark.
        if (exercise.isBlocked) {
            badges.add(R.drawable.ic_lock_white_fill)
        }
        else if (exercise.isFavorite) {
            badges.add(R.drawable.ic_favorite_padded)
        }

        // The duration shown is only intervals[0].time, so an exercise with no intervals throws
        // IndexOutOfBoundsException. The caller's notches go in the slot where classes put the
        // class label string id, while the slot challenges use for notches gets an empty set. The
        // last two arguments are the highlight flag and, only when highlighted, the category's
        // w500 color.
        return PracticeItemContent(
            exercise.identifier,
            PracticeItemNotch.PartialCircle(category.w500ColorRes),
            emptySet(),
            PracticeItemText(exercise.name, R.color.slate800),
            PracticeItemText(
                formatMinutes(exercise.intervals[0].time),
                category.w600ColorRes,
            ),
            null,
            notches,
            badges.toSet(),
            R.color.white,
            category.w600ColorRes,
            true,
            false,
            false,
            if (exercise.isBlocked) {
                PracticeAction.Paywall(source)
            }
            else PracticeAction.Exercise(
                exercise.identifier,
                AppUtils.isTestId(exercise.category.identifier),
                source
            ),
            createCornerRadius(isHorizontal = false, app),
            null,
            app.resources.getDimensionPixelSize(R.dimen.practiceExerciseSize),
            isHighlighted,
            if (isHighlighted) category.w500ColorRes else null
        )
    }
    //endregion


    //region Utility Methods
    fun createCornerRadius(isHorizontal: Boolean, application: Application): PracticeCornerRadius {
        // Three corners use practiceCornerRadius. The third uses the larger class radius when
        // isHorizontal is true, which only createClassItem passes; otherwise all four corners are
        // equal.
        val radius = application.resources.getDimension(R.dimen.practiceCornerRadius)
        val largeRadius = if (isHorizontal) application.resources.getDimension(R.dimen.practiceClassLargerCornerRadius)
        else radius
        return PracticeCornerRadius(
            radius,
            radius,
            largeRadius,
            radius
        )
    }
    //endregion
}
