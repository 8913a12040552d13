/*
 * Adapts a collector of PracticeCompletionData so it accepts the Clazz subtype, passing each
 * value, null included, straight through.
 */
package app.usecase

import com.pridevex.android.domain.model.PracticeCompletionData
import kotlinx.coroutines.flow.FlowCollector

class PracticeClazzCollector(private val collector: FlowCollector<PracticeCompletionData?>) : FlowCollector<PracticeCompletionData.Clazz?> {
    override suspend fun emit(value: PracticeCompletionData.Clazz?) {
        collector.emit(value)
    }
}
