/*
 * Starts the purchase of the product option the user selected. run takes the second element of
 * optionList and picks the first option marked selected. It then looks up that option's identifier
 * in the loaded skuDetails and opens the billing screen on the given activity. A missing list, no
 * selection or no matching details means nothing happens.
 */
package app.paywall

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.logging.LoggerProvider
import com.android.billingclient.api.BillingFlowParams
import com.pridevex.android.presentation.paywall.model.ProductOption
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal class StartPurchaseFlow(private val viewModel: PaywallViewModel, private val activity: Activity) {

    private fun launchBillingFlow(identifier: String) {
        // Matching is by exact sku. If StartConnectionFlow has not filled skuDetails yet, no
        // billing flow starts and nothing is logged.
        val skuDetails = viewModel.skuDetails.value.firstOrNull { it.sku == identifier }
        if (skuDetails != null) {
            val params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
            val responseCode = viewModel.billingClient.launchBillingFlow(activity, params).responseCode
            LoggerProvider.logger.logDebug("PaywallViewModel", "responseCode:$responseCode")
        }
    }

    fun run() {
        val value = viewModel.optionList.value
        if (value != null) {
            val list = value.second
            if (list != null) {
                var selectedOption: ProductOption? = null
                // The loop stops at the first selected option, so any later selected options are
                // ignored.
                val it = list.iterator()
                while (true) {
                    if (!it.hasNext()) {
                        break
                    }
                    val productOption = it.next()
                    if (productOption.selected) {
                        selectedOption = productOption
                        break
                    }
                }
                if (selectedOption != null) {
                    val identifier = selectedOption.identifier
                    // With UNDISPATCHED, the non-suspending body runs at once on the calling
                    // thread, so the billing flow starts before run returns.
                    viewModel.viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) { launchBillingFlow(identifier) }
                }
            }
        }
    }
}
