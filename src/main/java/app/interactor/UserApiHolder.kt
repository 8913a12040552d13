package app.interactor

import app.repository.UserApiClient
import com.pridevex.android.domain.model.legacy.ProductData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

/**
 * Holds a UserApiClient as a public property; getProducts gives its current product.
 */
class UserApiHolder(val api: UserApiClient) {
    fun getProducts(): Flow<ProductData> = flow { api.observeProducts().collectCurrentProduct(this) }.filterNotNull()
}
