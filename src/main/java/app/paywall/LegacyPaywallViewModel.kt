/*
 * Runs a single-subscription paywall on the Play Billing client. load stores the product and opens
 * a connection whose listener later calls querySkuDetails, which publishes the first matching
 * SkuDetails to skuDetailsLive. The purchase and restore flows do nothing until that value exists.
 * Purchase results come back into handlePurchaseResult, which acknowledges the newest purchase,
 * sends its receipt and sets purchasedLive, or turns failures into UiError values on errorLive.
 */
package app.paywall

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.interactor.ReceiptVerifier
import app.logging.LoggerProvider
import app.premium.AppContextHolder
import app.realtime.fetch.BackendApiRepositoryImpl
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.querySkuDetails
import com.pridevex.android.R
import com.pridevex.android.domain.model.legacy.ProductData
import com.pridevex.android.presentation.common.model.DisposableValue
import com.pridevex.android.presentation.common.model.disposable
import com.pridevex.android.presentation.paywall.model.UiError
import kotlinx.coroutines.launch

class LegacyPaywallViewModel : ViewModel() {
    /**
     * This is assigned only inside load's coroutine. Reading it before then throws
     * UninitializedPropertyAccessException, which is why the flows below first check
     * skuDetailsLive.
     */
    lateinit var billingClient: BillingClient
    /**
     * querySkuDetails reads this. While it is null, the SKU list sent to the client is empty.
     */
    private var product: ProductData? = null

    /**
     * The verifier is built when the first receipt is sent, with its own BackendApiRepositoryImpl.
     */
    private val consumer: ReceiptVerifier by lazy {
        val api = BackendApiRepositoryImpl()
        ReceiptVerifier(api)
    }

    val stateLive: MutableLiveData<Unit> by lazy { MutableLiveData<Unit>() }
    val skuDetailsLive: MutableLiveData<SkuDetails> by lazy { MutableLiveData<SkuDetails>() }
    /**
     * This class writes here, and so does BillingClientListener on a failed connection.
     */
    val errorLive: MutableLiveData<DisposableValue<UiError>> by lazy { MutableLiveData<DisposableValue<UiError>>() }
    val purchasedLive: MutableLiveData<DisposableValue<Boolean>> by lazy { MutableLiveData<DisposableValue<Boolean>>() }
    /**
     * load registers this as the client's purchase-updates listener. restorePurchaseFlow builds
     * another instance with 1 in place of this 0.
     */
    private val purchaseListener = LegacyPaywallPurchaseListener(this, 0)

    fun load(
        product: ProductData,
        activity: Activity
    ) {
        viewModelScope.launch {
            this@LegacyPaywallViewModel.product = product
            // Each call replaces billingClient with a newly built client. The client is connected
            // through a new BillingClientListener, whose success path runs querySkuDetails.
            billingClient = BillingClient.newBuilder(activity)
                .setListener(purchaseListener)
                .enablePendingPurchases()
                .build()
            billingClient.startConnection(BillingClientListener(this@LegacyPaywallViewModel))
        }
    }

    fun restorePurchaseFlow() {
        viewModelScope.launch {
            // A non-null value means querySkuDetails has already run on a built client. Until then
            // the restore is skipped without any error.
            if (skuDetailsLive.value != null) {
                billingClient.queryPurchasesAsync("subs", LegacyPaywallPurchaseListener(this@LegacyPaywallViewModel, 1))
            }
        }
    }

    fun startPurchaseFlow(activity: Activity) {
        viewModelScope.launch {
            // run makes the SkuDetails the receiver, so this is the details object. If there are
            // no details, no billing flow is launched.
            skuDetailsLive.value?.run {
                val billingResult = billingClient.launchBillingFlow(
                    activity,
                    BillingFlowParams.newBuilder().setSkuDetails(this).build()
                )
                // This logs only the immediate launch result. The purchase outcome arrives later
                // through purchaseListener.
                val v = "responseCode:${billingResult.responseCode}"
                LoggerProvider.logger.log("PaywallViewModel", v)
            }
        }
    }

    /**
     * A zero response code with a non-null list takes the success path. Any other combination,
     * including code 0 with a null list, falls to the error mapping, which depends on automatic.
     */
    fun handlePurchaseResult(result: BillingResult, billingList: List<Purchase>?, automatic: Boolean) {
        if (result.responseCode == 0 && billingList != null) {
            viewModelScope.launch {
                try {
                    // Only the newest purchase is handled. For example, with purchaseTime values
                    // 1000 and 2000, only the 2000 one is processed. An empty list yields null, so
                    // nothing is sent and purchasedLive stays unchanged.
                    billingList.maxByOrNull { it.purchaseTime }?.run {
                        if (purchaseState == 1) {
                            if (!isAcknowledged) {
                                // This suspending call's BillingResult is ignored, so a failed
                                // acknowledgement does not stop the receipt from being sent.
                                billingClient.acknowledgePurchase(
                                    AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchaseToken)
                                        .build()
                                )
                            }
                        }
                        // The receipt is sent whatever purchaseState is. If this throws, tracking
                        // and purchasedLive are skipped and send_receipt_fail is posted instead.
                        consumer.sendReceipt(this, false)

                        // Tracking uses the current SKU details, not the purchase itself. For
                        // example, priceAmountMicros 4_990_000 is reported as 4.99, under the
                        // first SKU and the currency code.
                        if (!automatic) {
                            val skuDetails = skuDetailsLive.value
                            skuDetails?.run {
                                AppContextHolder
                                    .trackPurchase(
                                        skus[0],
                                        priceAmountMicros.toDouble() / 1_000_000,
                                        priceCurrencyCode,
                                        "baseline"
                                    )
                            }
                        }

                        purchasedLive.value = true.disposable()
                    }
                } catch (e: Exception) {
                    // This catch covers the acknowledgement, the receipt send and the tracking
                    // call alike.
                    LoggerProvider.logger.recordException(e)

                    errorLive.value = UiError(
                        messageResId = R.string.send_receipt_fail
                    ).disposable()
                }
            }
        } else {
            // In this branch user cancellation is ignored, and every other failure shows
            // restore_subs_error.
            if (automatic) {
                when (result.responseCode) {
                    BillingClient.BillingResponseCode.USER_CANCELED -> {
                    } // user canceled
                    else -> errorLive.value = UiError(R.string.restore_subs_error).disposable()
                }
            } else {
                // In this branch, cancellation and ITEM_ALREADY_OWNED pass silently, and any other
                // code shows default_error.
                if (result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    // user canceled
                } else {
                    if (result.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                        // nothing to do here.
                    } else {
                        errorLive.value = UiError(R.string.default_error).disposable()
                    }
                }
            }
        }
    }

    /**
     * BillingClientListener calls this only after setup reports code 0, so billingClient is
     * already built.
     */
    suspend fun querySkuDetails() {
        val skuList = listOfNotNull(product?.androidProductId)

        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.SUBS)

        val skuDetailsResult = billingClient.querySkuDetails(params.build())

        // A null list posts nothing. An empty list is recorded and shown as the Play Store error.
        // Otherwise only the first entry is kept.
        val list = skuDetailsResult.skuDetailsList
        if (list != null) {
            if (list.isNotEmpty()) {
                skuDetailsLive.value = list[0]
            } else {
                // If product is null this reads "querySkuDetails:fail:null".
                val message = "querySkuDetails:fail:${product?.androidProductId}"
                val exception = Exception(message)
                LoggerProvider.logger.recordException(exception)
                LoggerProvider.logger.debug(message)

                errorLive.value = UiError(
                    messageResId = R.string.play_store_fail,
                    titleRedId = R.string.attention,
                    mainActionTextResId = R.string.ok_upper,
                    secondaryActionTextResId = R.string.contact_us
                ).disposable()
            }
        }
    }
}
