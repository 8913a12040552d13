/*
 * Carries a product's comparison values; only factor and text are required, while the other fields
 * may be null.
 */
package com.pridevex.android.domain.model.paywall

data class PaywallProductParamsData(
    val compareFactor: Float?,
    val factor: Float,
    val productId: String?,
    val text: String
)
