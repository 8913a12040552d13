/*
 * Turns Google Play purchases into stored subscription records. resolvePurchaseDetails picks one
 * purchase, fetches its SKU details through querySkuDetails, and computes its expiry alongside the
 * stored record's expiry. buildSubscriptionData then copies that purchase and expiry into a
 * SubscriptionsData, which callers save or cancel through the repository.
 */
package app.premium

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.realtime.fetch.UserStore
import app.usecase.SubscriptionUseCase
import app.util.AppUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import com.pridevex.android.domain.model.legacy.user.SubscriptionsData
import sdk.pendo.io.models.Quadruple
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CheckPremiumStateViewModel(app: Application) : AndroidViewModel(app) {
    
    internal val repository: SubscriptionUseCase by lazy { SubscriptionUseCase(UserStore()) }
    
    /**
     * The purchases-updated listener is empty, so updates pushed to this client are ignored here.
     */
    @JvmField internal val billingClient = BillingClient.newBuilder(app)
        .setListener { _, _ -> }
        .enablePendingPurchases()
        .build()
    
    suspend fun resolvePurchaseDetails(
        purchases: List<Purchase>,
        subData: SubscriptionsData?,
        skuType: String
    ): Quadruple<Purchase, Long?, Long?, SkuDetails?> {
        // first() throws on an empty list, so callers must pass at least one purchase;
        // ValidateSubscriptionCoroutine calls this only with a non-empty list of purchased items.
        val latestPurchase = purchases
            .sortedWith(HomeViewModel())
            .first()
        val skuId = latestPurchase.skus[0]
        val skuDetails = querySkuDetails(skuId, skuType)
        // In-app purchases get a fixed far-future expiry date
        val expireTime = if (skuType == BillingClient.SkuType.INAPP) {
            Calendar.getInstance().apply {
                set(1, 2069)
                set(2, Calendar.FEBRUARY)
                set(5, 1)
                set(10, 0)
                set(12, 0)
                set(13, 0)
                set(14, 0)
            }.timeInMillis
        } else {
            // For subscriptions, the expiry is the purchase time plus the subscription period plus
            // the free-trial period. Without SKU details the expiry is null, and without a
            // calendar it is 0.
            skuDetails?.let {
                val cal = AppUtils.toCalendar(latestPurchase.purchaseTime)
                AppUtils.addPeriod(cal, it.subscriptionPeriod)
                AppUtils.addPeriod(cal, it.freeTrialPeriod)
                cal?.timeInMillis ?: 0L
            }
        }
        val subsExpireTime = subData?.expiryDateTimeFormat()
        return Quadruple(latestPurchase, expireTime, subsExpireTime, skuDetails)
    }
    
    fun buildSubscriptionData(
        subData: SubscriptionsData?,
        purchase: Purchase?,
        expireTime: Long,
        skuDetails: SkuDetails
    ): SubscriptionsData {
        val userState = purchase?.let {
            val cal = AppUtils.toCalendar(it.purchaseTime)
            AppUtils.addPeriod(cal, skuDetails.freeTrialPeriod)
            // The state is Free Trial while the purchase time plus the trial period is still after
            // now; no purchase gives Free.
            if ((cal?.timeInMillis ?: 0L) > Date().time) {
                "Free Trial"
            } else {
                "Pro"
            }
        } ?: "Free"
        
        // An existing record is changed in place and returned; a fresh SubscriptionsData is built
        // only when the record is null.
        return (subData ?: SubscriptionsData()).apply {
            expiryDate = AppUtils.formatMillis(
                expireTime,
                Locale.getDefault(),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
            
            expiryDateMs = expireTime
            originalTransactionId = purchase!!.orderId
            purchaseDate = AppUtils.formatIsoDateTime(purchase.purchaseTime)
            purchaseDateMs = purchase.purchaseTime
            productId = purchase.skus[0]
            this.userState = userState
            // ValidateSubscriptionCoroutine cancels only records whose processor is google, so
            // this value marks the record as cancellable there.
            processor = "google"
        }
    }
    
    suspend fun querySkuDetails(
        productId: String,
        @BillingClient.SkuType skuType: String
    ): SkuDetails? {
        val skuDetailsResult = billingClient.querySkuDetails(
            SkuDetailsParams.newBuilder()
                .setSkusList(ArrayList(listOf(productId)))
                .setType(skuType).build()
        )
        // Only one SKU is requested, so the first entry is its details; a null or empty list
        // yields null.
        return skuDetailsResult.skuDetailsList?.firstOrNull()
    }
    
}
