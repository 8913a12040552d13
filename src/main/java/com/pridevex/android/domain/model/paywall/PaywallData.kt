/*
 * Holds one paywall's content, orientation and products; products defaults to null, while
 * fullProductIdList is always required.
 */
package com.pridevex.android.domain.model.paywall

data class PaywallData(
    val id: String,
    val bullets: List<String>,
    val orientation: PaywallOrientation,
    val displayButton: Boolean,
    val title: String,
    val internalName: String,
    val imageUrl: String?,
    val color: String?,
    val products: List<PaywallProductData>? = null,
    val fullProductIdList: List<String>
)
