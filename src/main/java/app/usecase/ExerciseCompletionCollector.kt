/*
 * Forwards each exercise completion, or null, unchanged to a collector of the broader
 * PracticeCompletionData type.
 */
package app.usecase

import com.pridevex.android.domain.model.PracticeCompletionData
import kotlinx.coroutines.flow.FlowCollector

class ExerciseCompletionCollector(val collector: FlowCollector<PracticeCompletionData?>) : FlowCollector<PracticeCompletionData.Exercise?> {
    override suspend fun emit(value: PracticeCompletionData.Exercise?) {
        collector.emit(value)
    }
}
