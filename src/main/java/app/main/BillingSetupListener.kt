/*
 * Reacts to the end of a billing connection attempt. On success it looks up the product for the
 * given category through the view model and opens the purchase flow in the given activity. On any
 * other outcome it logs and asks the view model to show a store error. The found details are
 * stored on the view model before the flow starts, so later purchase handling can read them.
 */
package app.main

import android.app.Activity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult

/**
 * Handles the billing setup completion and purchase flow initiation
 */
internal class BillingSetupListener(
    private val viewModel: PurchaseViewModel,
    private val category: String,
    private val activity: Activity
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        with(LoggerProvider.getLogger() as CrashlyticsLogger) {
            "responseCode:${billingResult.responseCode}".also { logDebug(it) }
            // Only a response code of 0 counts as a working connection; every other code takes the
            // error branch below.
            if (billingResult.responseCode == 0) {
                logDebug("connection:success")
                viewModel.viewModelScope.launch {
                    // fetchSkuDetails returns null both when no product matches and after its own
                    // failures, so this null covers both cases.
                    viewModel.fetchSkuDetails(category)?.let { skuDetails ->
                        viewModel.skuDetails = skuDetails
                        val billingFlowParams = BillingFlowParams.newBuilder().run {
                            setSkuDetails(skuDetails)
                            build()
                        }
                        "responseCode:${viewModel.billingClient.launchBillingFlow(activity, billingFlowParams).responseCode}".also { logDebug(it) }
                    } ?: run {
                        Throwable("Sku not found!").also { logError(it) }
                        viewModel.showPlayStoreError()
                    }
                }
            } else {
                "connection:fail:${billingResult.responseCode}".also {
                    logError(Exception(it))
                    logDebug(it)
                }
                viewModel.showPlayStoreError()
            }
        }
    }

    override fun onBillingServiceDisconnected() {}
}
