/*
 * Reduces the purchases to completed ones, then either cancels the stored record or refreshes it.
 * With no completed purchase, a record that is no longer valid and came from google is cancelled.
 * Otherwise the view model resolves the newest details, and the record is rebuilt and saved only
 * when the new expiry is later.
 */
package app.premium

import app.logging.ELOG
import com.android.billingclient.api.Purchase
import com.pridevex.android.domain.model.legacy.user.SubscriptionsData

// Checks the stored subscription against the Google Play purchases and updates or cancels it.
internal class ValidateSubscriptionCoroutine(
    private val purchases: List<Purchase>?,
    private val viewModel: CheckPremiumStateViewModel,
    private val subscriptionsData: SubscriptionsData,
    private val skuType: String
) {
    suspend fun invokeSuspend() {
        try {
            ELOG.logDebug("CheckPremiumStateViewModel", "purchases:${purchases?.isEmpty()}")
            // Pending and unspecified purchases are dropped, so a pending purchase on its own
            // counts as no purchase.
            val completedPurchases = purchases?.filter {
                it.purchaseState == Purchase.PurchaseState.PURCHASED
            }
            if (completedPurchases.isNullOrEmpty()) {
                if (subscriptionsData.isValidSubs || subscriptionsData.processor != "google") {
                    return
                }
                viewModel.repository.cancelSubscription(subscriptionsData)
            } else {
                val (latestPurchase, latestExpireTime, subsExpireTime, skuDetails) = viewModel
                    .resolvePurchaseDetails(completedPurchases, subscriptionsData, skuType)
                
                ELOG.logDebug(
                    "CheckPremiumStateViewModel", "latestPurchase:$latestPurchase"
                            + ":latestExpireTime:$latestExpireTime"
                            + ":subsExpireTime:$subsExpireTime"
                            + ":skuDetails:$skuDetails"
                )
                
                if (skuDetails != null && latestExpireTime != null) {
                    // The new expiry must be strictly later: a stored 1000 and a new 2000 trigger
                    // an update, but equal values do not. A missing stored expiry always updates.
                    if (subsExpireTime == null || latestExpireTime > subsExpireTime) {
                        viewModel.repository
                            .updateSubscription(
                                viewModel.buildSubscriptionData(
                                    subscriptionsData,
                                    latestPurchase,
                                    latestExpireTime,
                                    skuDetails
                                )
                            )
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, including one from an empty SKU list on a purchase, is logged here
            // rather than propagated to the launching scope.
            ELOG.logError(e)
        }
    }
}
