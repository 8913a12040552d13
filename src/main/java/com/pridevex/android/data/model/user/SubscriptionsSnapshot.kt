/*
 * Holds one subscription record read from Firebase Realtime Database; every field defaults to
 * null, so the mapper can build it without arguments and missing keys stay null.
 */
package com.pridevex.android.data.model.user

import com.google.firebase.database.PropertyName

data class SubscriptionsSnapshot(
    val expiryDate: String? = null,
    @field:PropertyName("expiryDate_ms")
    val expiryDateMs: Long? = null,
    @JvmField
    val isPurchaseCancelled: Boolean? = null,
    val originalTransactionId: String? = null,
    val processor: String? = null,
    val productId: String? = null,
    val purchaseDate: String? = null,
    @field:PropertyName("purchaseDate_ms")
    val purchaseDateMs: Long? = null,
    val userState: String? = null
) {
    override fun toString(): String =
        "SubscriptionsSnapshot(expiryDate=$expiryDate, expiryDateMs=$expiryDateMs, " +
            "isPurchaseCancelled=$isPurchaseCancelled, originalTransactionId=$originalTransactionId, " +
            "processor=$processor, productId=$productId, purchaseDate=$purchaseDate, " +
            "purchaseDateMs=$purchaseDateMs, userState=$userState"
}
