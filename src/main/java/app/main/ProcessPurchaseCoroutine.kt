/*
 * Finishes a batch of purchase updates inside a coroutine. It picks the newest purchase,
 * acknowledges it with the billing client if needed, and reports revenue from the view model's
 * stored product details. It then hands the purchase to the view model's purchase handler. Success
 * is signalled through the view model's purchase state, and any exception becomes a
 * receipt-failure error in its error state.
 */
package app.main

import pricing.PriceConversions
import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider
import app.premium.AppContextHolder
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.disposable
import com.pridevex.android.presentation.paywall.model.UiError
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Acknowledges, tracks and hands over the most recent purchase
 */
internal class ProcessPurchaseCoroutine(private val purchases: List<Purchase>, private val viewModel: PurchaseViewModel, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = process()

    suspend fun process() {
        try {
            // Only the purchase with the latest purchaseTime is handled; of purchases at times 100
            // and 250, only the one at 250 is processed. An empty list does nothing and sets no
            // state.
            purchases.maxByOrNull { it.purchaseTime }?.let { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().run {
                            setPurchaseToken(purchase.purchaseToken)
                            build()
                        }
                        viewModel.billingClient.acknowledgePurchase(acknowledgePurchaseParams)
                    }
                    viewModel.skuDetails?.let {
                        AppContextHolder.trackPurchase(it.sku, PriceConversions.toPriceValue(it.priceAmountMicros), it.priceCurrencyCode, viewModel.purchaseApi)
                    }
                }
                // This runs for purchases in any state, not only purchased ones; the in-app flag
                // is false when no product details were stored.
                viewModel.skuDetailsService.handlePurchase(purchase, viewModel.skuDetails?.type == "inapp")
                // Handed over: the purchase screen may leave.
                viewModel._purchaseState.value = true.disposable()
            }
        } catch (e: Exception) {
            (LoggerProvider.getLogger() as CrashlyticsLogger).logError(e)
            UiError(R.string.send_receipt_fail).disposable().let {
                viewModel._errorState.value = it
            }
        }
    }
}
