package app.usecase

import com.pridevex.android.data.model.content.PaywallSnapshot
import com.pridevex.android.domain.model.paywall.PaywallData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the flow of paywall snapshots and emits the mapped [PaywallData] to a collector.
 */
class PaywallGetTransform(
    private val flow: Flow<Map<String, PaywallSnapshot>>,
    private val useCase: PurchaseHandler
) {

    /**
     * Collects [flow]; each emitted map is turned into a [PaywallData] (or null)
     * and emitted to [item].
     */
    suspend fun transform(item: FlowCollector<PaywallData?>) {
        // Each map the flow emits is handled by a new PaywallCollector, which emits exactly one
        // PaywallData or null for that map.
        flow.collect(
            PaywallCollector(
                collector = item,
                useCase = useCase
            )
        )
    }

}
