/*
 * Builds the completion summary for a finished class. It looks up the class's catalogue entry and
 * asks PracticeCompletionUseCase for recommendations in that class's category and for stats. It
 * then wraps both with the class's title and share text.
 */
package app.usecase

import app.base.roundToDisplay
import com.pridevex.android.data.model.content.ClassSnapshot
import com.pridevex.android.data.model.content.ExerciseCategorySnapshot
import com.pridevex.android.data.model.content.ExerciseSnapshot
import com.pridevex.android.data.model.user.UserSnapshot
import com.pridevex.android.domain.model.PracticeCompletionData
import com.pridevex.android.presentation.common.model.CompletedPractice
import com.pridevex.android.presentation.common.model.getCategoryOrDefault

class ClassCompletionContinuation(val completedClass: CompletedPractice.Clazz, val useCase: PracticeCompletionUseCase) {
        suspend operator fun invoke(
            user: UserSnapshot?,
            classesMap: Map<String, ClassSnapshot>,
            categoryMap: Map<String, ExerciseCategorySnapshot>,
            exercisePrefs: Map<String, ExerciseSnapshot>,
            completions: List<Any?>
        ): PracticeCompletionData.Clazz? {
            // An identifier missing from the catalogue yields null.
            val modelItem = classesMap[completedClass.identifier] ?: return null
            val completedList = useCase.buildPracticeList(user, categoryMap, exercisePrefs, modelItem.category, null)
            // Breaths are estimated from the share of the class played: 300 s of a 600 s class
            // with 40 breaths gives 20. Without totalTime the seconds are divided by 1; without
            // totalBreaths the estimate is 0.
            val stats = useCase.buildStats(
                roundToDisplay(
                    (completedClass.playedTimeInSeconds / (modelItem.totalTime?.toDouble() ?: 1).toFloat()
                            * (modelItem.totalBreaths ?: 0).toFloat())
                ),
                completedClass,
                completions,
                user
            )
            return PracticeCompletionData.Clazz(
                stats = stats,
                identifier = completedClass.identifier,
                name = modelItem.title ?: "",
                shareText = modelItem.shareText,
                recommendations = completedList,
                categoryDef = getCategoryOrDefault(modelItem.category ?: ""),
            )
        }
    }
