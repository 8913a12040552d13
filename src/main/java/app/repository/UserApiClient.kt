package app.repository

import com.pridevex.android.data.model.content.ProductsSnapshot
import kotlinx.coroutines.flow.Flow

/**
 * The products offered on the legacy paywall (the Products node).
 */
interface UserApiClient {
    fun observeProducts(): Flow<ProductsSnapshot?>
}
