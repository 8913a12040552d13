/*
 * One paywall product's fields, each nullable with a null default, so any can be omitted.
 */
package com.pridevex.android.data.model.content

data class PaywallProductSnapshot(
    val name: String? = null,
    val androidProductId: String? = null,
    val mostPopular: String? = null,
    val text: String? = null,
    val priceFactor: Float? = null,
    val compareParams: PaywallProductParamsSnapshot? = null,
)
