/*
 * Exposes the Products reference of the base remote source as a flow of nullable products
 * snapshots.
 */
package app.realtime.fetch

import app.repository.UserApiClient
import com.pridevex.android.data.model.content.ProductsSnapshot
import kotlinx.coroutines.flow.Flow

class ProductsStore : BaseRemoteSource("Products"), UserApiClient {
    override fun observeProducts(): Flow<ProductsSnapshot?> =
        observeValue(ProductsSnapshot::class.java)
}
