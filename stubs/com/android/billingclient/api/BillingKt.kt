// Stand-in for billing-ktx's com.android.billingclient.api suspend extensions (querySkuDetails, acknowledgePurchase,
// queryPurchasesAsync).
@file:JvmName("BillingKt")
package com.android.billingclient.api

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

/**
 * Unlike billing-ktx, this and acknowledgePurchase return at once without suspending, and this
 * query always reports OK.
 */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    SkuDetailsResult(BillingResult.of(BillingClient.BillingResponseCode.OK, ""), querySkuDetailsNow(params))

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult = acknowledgeNow(params)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.queryPurchasesAsync(skuType: String): PurchasesResult =
    kotlinx.coroutines.suspendCancellableCoroutine { cont ->
        queryPurchasesAsync(skuType) { result, purchases -> cont.resumeWith(Result.success(PurchasesResult(result, purchases))) }
    }
