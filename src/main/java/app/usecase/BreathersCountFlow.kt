/*
 * Turns each snapshot from the source flow into its breathers count, one emission per snapshot,
 * with 0 whenever the snapshot, its user counts or the count is null.
 */
package app.usecase

import com.pridevex.android.data.model.content.OtherSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class BreathersCountFlow(private val source: Flow<OtherSnapshot?>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        source.collect {
            collector.emit(it?.userCounts?.breathers ?: 0)
        }
    }
}
