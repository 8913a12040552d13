/*
 * Describes one paywall product with its texts, a price factor and comparison parameters that
 * default to null.
 */
package com.pridevex.android.domain.model.paywall

data class PaywallProductData(
    val name: String,
    val productId: String,
    val text: String,
    val priceFactor: Float,
    val textTag: String?,
    val compareParams: PaywallProductParamsData? = null
)
