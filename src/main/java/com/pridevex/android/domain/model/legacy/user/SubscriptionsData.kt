/*
 * Holds one subscription record whose mutable fields may all be null, plus a free-tier default and
 * a way to turn the expiry into epoch milliseconds.
 */
package com.pridevex.android.domain.model.legacy.user

import app.util.AppUtils.parseUtcDate

data class SubscriptionsData(
    var expiryDate: String? = null,
    var expiryDateMs: Long? = null,
    var isPurchaseCancelled: Boolean? = null,
    var originalTransactionId: String? = null,
    var processor: String? = null,
    var productId: String? = null,
    var purchaseDate: String? = null,
    var purchaseDateMs: Long? = null,
    var userState: String? = null,
    val isValidSubs: Boolean = false
) {
    companion object {
        /**
         * Declared as a getter, so each read builds a new instance, and mutating one copy leaves
         * later reads unchanged.
         */
        val free: SubscriptionsData
            get() = SubscriptionsData(
                userState = "Free",
                isPurchaseCancelled = true
            )
    }

    /**
     * Uses expiryDateMs when set; only when it is null is the expiryDate string parsed through
     * parseUtcDate, and a null parse result gives null.
     */
    fun expiryDateTimeFormat(): Long? {
        return expiryDateMs ?: parseUtcDate(expiryDate)?.timeInMillis
    }

    // isValidSubs is left out of the text form
    override fun toString(): String =
        "SubscriptionsData(expiryDate=$expiryDate, expiryDateMs=$expiryDateMs, " +
            "isPurchaseCancelled=$isPurchaseCancelled, originalTransactionId=$originalTransactionId, " +
            "processor=$processor, productId=$productId, purchaseDate=$purchaseDate, " +
            "purchaseDateMs=$purchaseDateMs, userState=$userState)"
}
