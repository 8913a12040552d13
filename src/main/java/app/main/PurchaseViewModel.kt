/*
 * Owns the billing client and the purchase screen's shared state: the product details for the
 * current purchase, the handler that receives finished purchases, and one-shot error, success and
 * failure flows exposed to the UI. Purchase updates from the billing client go to a dispatcher
 * built with this view model. Other classes in the package write the public flows directly.
 */
package app.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData
import app.dispatch.CallbackDispatcher
import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider
import app.realtime.fetch.ContentRemoteSource
import app.usecase.PurchaseHandler
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.DisposableValue
import com.pridevex.android.presentation.common.model.disposable
import com.pridevex.android.presentation.paywall.model.UiError
import kotlinx.coroutines.flow.MutableStateFlow

class PurchaseViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Written by the setup listener before the purchase flow opens and read when a purchase is
     * processed; null until a lookup succeeds.
     */
    var skuDetails: SkuDetails? = null
    val skuDetailsService by lazy { PurchaseHandler(ContentRemoteSource()) }
    val purchaseApi: String by lazy { "google" }

    val billingClient: BillingClient = BillingClient.newBuilder(app)
        .setListener(CallbackDispatcher(this))
        .enablePendingPurchases()
        .build()

    val _errorState = MutableStateFlow<DisposableValue<UiError>?>(null)
    val errorLiveData = _errorState.asLiveData()

    /**
     * Public so that ProcessPurchaseCoroutine can post a handled purchase.
     */
    val _purchaseState = MutableStateFlow<DisposableValue<Boolean>?>(null)
    val purchaseLiveData = _purchaseState.asLiveData()

    /** Set by the billing listener when a purchase flow ends with an error or a cancel. */
    @JvmField val purchaseFailed = MutableStateFlow<DisposableValue<Boolean>?>(null)

    /**
     * Looks the SKU up as a one-time product first, then as a subscription
     */
    suspend fun fetchSkuDetails(category: String): SkuDetails? {
        // A category id that exists only as a subscription gets null from the in-app query and is
        // then found by the second. An exception in either query stops both, shows the store error
        // and returns null.
        return try {
            queryDetails(category, "inapp")
                ?: queryDetails(category, "subs")
        } catch (e: Exception) {
            (LoggerProvider.getLogger() as CrashlyticsLogger).logError(e)
            showPlayStoreError()
            null
        }
    }

    suspend fun queryDetails(category: String, type: String): SkuDetails? {
        val params = SkuDetailsParams.newBuilder().run {
            setSkusList(listOf(category))
            setType(type)
            build()
        }
        // Only the first returned detail is used; a null or empty list gives null.
        return billingClient.querySkuDetails(params).skuDetailsList?.firstOrNull()
    }

    fun showPlayStoreError() = UiError(R.string.play_store_fail, R.string.attention, R.string.ok_upper, R.string.contact_us).disposable().let {
        _errorState.value = it
    }
}
