/*
 * Holds product text and id, with androidProductId set once at construction as the lowercased id.
 */
package com.pridevex.android.domain.model.legacy

data class ProductData(
    val bullets: List<String>,
    val description: String,
    val productId: String,
    val subTitle: String,
    val title: String,
) {
    val androidProductId: String = productId.lowercase()
}
