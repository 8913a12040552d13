/*
 * Receives the result of connecting the billing client: on success it starts
 * BillingConnectedCoroutine in the view model's scope, otherwise it reports and logs the failing
 * response code.
 */
package app.premium

import androidx.lifecycle.viewModelScope
import app.logging.ELOG
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.launch

class BillingSetupListener(private val viewModel: CheckPremiumStateViewModel) : BillingClientStateListener {
    
    override fun onBillingServiceDisconnected() {}
    
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Zero is BillingResponseCode.OK; any other code counts as a failed setup.
        if (billingResult.responseCode == 0) {
            ELOG.logDebug("CheckPremiumStateViewModel", "connection:success")
            viewModel.viewModelScope.launch { BillingConnectedCoroutine(viewModel).invokeSuspend() }
        } else {
            val error = "connection:fail:" + billingResult.responseCode
            ELOG.logError(Exception(error))
            ELOG.logDebug("CheckPremiumStateViewModel", error)
        }
    }
}
