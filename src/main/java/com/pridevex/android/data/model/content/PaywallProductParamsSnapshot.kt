/*
 * Product parameters: Android product id, text and two nullable float factors.
 */
package com.pridevex.android.data.model.content

data class PaywallProductParamsSnapshot(
    val compareFactor: Float? = null,
    val factor: Float? = null,
    val androidProductId: String? = null,
    val text: String? = null
)
