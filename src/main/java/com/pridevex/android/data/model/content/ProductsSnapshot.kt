/*
 * Product ids, a current value and string-keyed variants, all defaulting to null.
 */
package com.pridevex.android.data.model.content

data class ProductsSnapshot(
    val allProductIds: List<String>? = null,
    val current: String? = null,
    val variants: Map<String, ProductDataSnapshot>? = null,
)
