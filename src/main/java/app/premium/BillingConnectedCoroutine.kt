package app.premium

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.queryPurchasesAsync

/** Runs once billing is connected: checks the stored subscription against the subscriptions, then the in-app purchases. */
internal class BillingConnectedCoroutine(private val viewModel: CheckPremiumStateViewModel) {
    suspend fun invokeSuspend() {
        val subscriptionsData = viewModel.repository.getSubscription()
        for (type in listOf(BillingClient.SkuType.SUBS, BillingClient.SkuType.INAPP)) {
            val result = viewModel.billingClient.queryPurchasesAsync(type)
            if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                ValidateSubscriptionCoroutine(result.purchasesList, viewModel, subscriptionsData, type).invokeSuspend()
            }
        }
    }
}
