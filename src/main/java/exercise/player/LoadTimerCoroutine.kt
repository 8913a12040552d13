/*
 * Configures an EditTimerViewModel from its interval: the category colour, the time per count and
 * the triple of counts.
 */
package exercise.player

import androidx.compose.ui.graphics.toArgb
import com.pridevex.android.presentation.common.model.UiExerciseData

class LoadTimerCoroutine(
    private val viewModel: EditTimerViewModel,
    private val exercise: UiExerciseData,
    private val scale: Float
) {
    fun load() {
        viewModel.colorLiveData.value = exercise.category.foregroundColor.toArgb()
        // Reads viewModel.interval, so it must be set before load runs.
        with(viewModel.interval) {
            viewModel.timePerCount = (originalTime / originalCount).toFloat()
            // The third value is the original count scaled, for example originalCount 12 at scale
            // 0.5 gives 6.
            viewModel.countsLiveData.value = Triple(
                originalCount.toFloat(),
                count.toFloat(),
                originalCount * scale
            )
        }
    }
}
