package com.pridevex.android.data.model.content

/** Paywall content block. */
data class PaywallSnapshot(
    val bullets: List<String>? = null,
    val orientation: String? = null,
    val internalName: String? = null,
    val displayButton: Boolean? = null,
    val title: String? = null,
    val color: String? = null,
    val image: ImageSnapshot? = null,
    val products: List<PaywallProductSnapshot>? = null,
)
