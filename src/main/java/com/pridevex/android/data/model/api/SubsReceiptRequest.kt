/*
 * Carries a purchase's package name, product id, purchase token, order id and purchase type, all
 * required.
 */
package com.pridevex.android.data.model.api

data class SubsReceiptRequest(
    val packageName: String,
    val productId: String,
    val purchaseToken: String,
    val orderId: String,
    val purchaseType: String
)
