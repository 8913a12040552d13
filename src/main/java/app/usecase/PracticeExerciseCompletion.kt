/*
 * Builds the completion data for one finished exercise. It draws on the user snapshot, the
 * category and exercise maps, and the practice history. The recommendation list, the stats and the
 * category lookup all come from PracticeCompletionUseCase. The exercise's own content supplies the
 * name, deeplink and video fields.
 */
package app.usecase

import app.extensions.AppUtils
import com.pridevex.android.data.model.content.ExerciseCategorySnapshot
import com.pridevex.android.data.model.content.ExerciseSnapshot
import com.pridevex.android.data.model.user.UserSnapshot
import com.pridevex.android.domain.model.PracticeCompletionData
import com.pridevex.android.presentation.common.model.CompletedPractice
import com.pridevex.android.presentation.common.model.getCategoryOrDefault

class PracticeExerciseCompletion(
    private val exercise: CompletedPractice.Exercise,
    private val useCase: PracticeCompletionUseCase,
) {

    operator fun invoke(
        userSnapshot: UserSnapshot?,
        categories: Map<String, ExerciseCategorySnapshot?>,
        exercises: Map<String, ExerciseSnapshot?>,
        practiceHistory: List<Any?>,
    ): PracticeCompletionData.Exercise? {
        // Returns null before any use-case call when the exercise id is missing from the map or
        // maps to null.
        val exerciseContent = exercises[exercise.identifier] ?: return null
        // The fourth argument is null here, and this exercise's id is passed as the last argument.
        val completedPractices = useCase.buildPracticeList(
            userSnapshot,
            categories,
            exercises,
            null,
            exercise.identifier,
        )
        // The new breath count is passed separately from the exercise object, together with the
        // history and the user snapshot.
        val stats = useCase.buildStats(
            exercise.newBreaths,
            exercise,
            practiceHistory,
            userSnapshot,
        )

        // The result is used without a null check below. A null contentfulId reaches
        // getCategoryOrDefault as an empty string.
        val category = useCase.findCategory(
            categories,
            exercise.identifier,
        )

        return PracticeCompletionData.Exercise(
            stats = stats,
            identifier = exercise.identifier,
            name = exerciseContent.name ?: "",
            deeplink = exerciseContent.deeplink,
            videoUrl = exerciseContent.video?.url,
            cachedVideoUrl = exerciseContent.video?.url?.let {
                AppUtils.stripUrlScheme(it)
            },
            recommendations = completedPractices,
            categoryDef = getCategoryOrDefault(category.contentfulId ?: ""),
        )
    }

}
