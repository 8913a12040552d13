/*
 * Connects the billing client and, once setup succeeds, loads product details for the given
 * identifiers into the view model. A dropped connection starts a fresh flow with the same
 * identifiers, so setup, lookup and failure handling run again. Setup failures and a failed or
 * empty lookup are logged and passed to handleBillingFailure, except setup failures with response
 * code 5.
 */
package app.paywall

import androidx.lifecycle.viewModelScope
import app.logging.LoggerProvider
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.launch

internal class StartConnectionFlow(
    private val viewModel: PaywallViewModel,
    private val skuList: List<String>
) {
    fun run() {
        viewModel.billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                // Reconnect whenever the billing service drops the connection
                viewModel.viewModelScope.launch { StartConnectionFlow(viewModel, skuList).run() }
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
                if (responseCode == 0) {
                    // The lookup suspends, so it runs in viewModelScope; the success log below may
                    // be written before it finishes.
                    viewModel.viewModelScope.launch { querySkuDetails() }
                    LoggerProvider.logger.logDebug("PaywallViewModel", "connection:success")
                } else {
                    val message = "connection:fail:$responseCode"
                    val logger = LoggerProvider.logger
                    logger.logException(Exception(message))
                    logger.logDebug("PaywallViewModel", message)
                    // Response code 5 is a developer error and is not reported as a failure
                    if (billingResult.responseCode != 5) {
                        viewModel.handleBillingFailure()
                    }
                }
            }
        })
    }

    private suspend fun querySkuDetails() {
        try {
            // In-app details are fetched before subscription details. An exception from either
            // fetch skips the assignment below, so skuDetails keeps its old value.
            val inAppDetails = viewModel.fetchSkuDetails(skuList, "inapp")
            val subsDetails = viewModel.fetchSkuDetails(skuList, "subs")
            // In-app entries come first in the combined list; StartPurchaseFlow later searches
            // this list by sku.
            viewModel.skuDetails.value = inAppDetails + subsDetails
            // An empty result is a failure only when identifiers were requested, so an empty
            // skuList never triggers handleBillingFailure here.
            if (viewModel.skuDetails.value.isEmpty() && skuList.isNotEmpty()) {
                LoggerProvider.logger.logDebug("PaywallViewModel", "querySkuDetails:fail")
                viewModel.handleBillingFailure()
            }
        } catch (e: Exception) {
            LoggerProvider.logger.logException(e)
            viewModel.handleBillingFailure()
        }
    }
}
