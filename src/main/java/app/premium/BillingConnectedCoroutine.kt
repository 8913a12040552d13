package app.premium

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.queryPurchasesAsync

/** Runs once billing is connected: checks the stored subscription against the subscriptions, then the in-app purchases. */
internal class BillingConnectedCoroutine(private val viewModel: CheckPremiumStateViewModel) {
    suspend fun invokeSuspend() {
        for (type in listOf(BillingClient.SkuType.SUBS, BillingClient.SkuType.INAPP)) {
            // Read again for each pass, so the in-app pass sees what the subscription pass wrote.
            val subscriptionsData = viewModel.repository.getSubscription()
            val result = viewModel.billingClient.queryPurchasesAsync(type)
            if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                ValidateSubscriptionCoroutine(result.purchasesList, viewModel, subscriptionsData, type).invokeSuspend()
            }
        }
    }
}
