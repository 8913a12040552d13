/*
 * Collects the snapshot flow through CurrentProductCollector, sending each current product, or
 * null, into the given collector until the flow ends.
 */
package app.interactor

import com.pridevex.android.data.model.content.ProductsSnapshot
import com.pridevex.android.domain.model.legacy.ProductData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun Flow<ProductsSnapshot?>.collectCurrentProduct(flow: FlowCollector<ProductData?>) {
    this.collect(CurrentProductCollector(flow))
}
