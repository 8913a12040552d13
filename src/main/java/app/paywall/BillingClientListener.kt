/*
 * Handles the outcome of the billing connection for a LegacyPaywallViewModel. On a zero response
 * code it starts the SKU-details query in the view model's scope; on any other code it records the
 * failure and posts a Play Store error to errorLive. On disconnection it reconnects with a new
 * listener for the same view model, so every successful reconnect queries the SKU details again.
 */
package app.paywall

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.disposable
import com.pridevex.android.presentation.paywall.model.UiError
import app.logging.LoggerProvider
import kotlinx.coroutines.launch

class BillingClientListener(
    private val viewModel: LegacyPaywallViewModel
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == 0) {
            viewModel.viewModelScope.launch {
                /// The BillingClient is ready.
                viewModel.querySkuDetails()
            }
            LoggerProvider.logger.debug("connection:success")
        } else {
            // For example, response code 3 gives "connection:fail:3". That text is both the
            // recorded exception's message and the debug log line.
            val message = "connection:fail:${billingResult.responseCode}"
            val exception = Exception(message)
            LoggerProvider.logger.recordException(exception)
            LoggerProvider.logger.debug(message)

            viewModel.errorLive.value = UiError(
                messageResId = R.string.play_store_fail,
                titleRedId = R.string.attention,
                mainActionTextResId = R.string.ok_upper,
                secondaryActionTextResId = R.string.contact_us
            ).disposable()
        }
    }

    /**
     * This keeps the same billingClient and view model. Only the listener instance is new.
     */
    override fun onBillingServiceDisconnected() {
        // Try to restart the connection by calling startConnection() again.
        viewModel.billingClient.startConnection(BillingClientListener(viewModel))
    }
}
