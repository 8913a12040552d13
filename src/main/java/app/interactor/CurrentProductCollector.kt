/*
 * Lets a ProductData collector receive ProductsSnapshot values. Each snapshot becomes the product
 * data of its current variant, and a null snapshot passes through as null.
 */
package app.interactor

import com.pridevex.android.data.model.content.ProductsSnapshot
import com.pridevex.android.domain.model.legacy.ProductData
import kotlinx.coroutines.flow.FlowCollector

class CurrentProductCollector(private val flow: FlowCollector<ProductData?>)
    : FlowCollector<ProductsSnapshot?> {
    override suspend fun emit(value: ProductsSnapshot?) {
        if (value == null) {
            flow.emit(null)
        } else {
            // If variants is null or has nothing under current, this throws and ends the
            // collection. Null fields of the variant get empty defaults.
            val product = (value.variants?.get(value.current) ?: throw Exception("Current product not found!")).let {
                ProductData(
                    it.bullets ?: listOf(),
                    it.description ?: "",
                    it.productId ?: "",
                    it.subTitle ?: "",
                    it.title ?: ""
                )
            }
            flow.emit(product)
        }
    }
}
