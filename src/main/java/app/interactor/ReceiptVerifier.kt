/*
 * Builds a receipt request from a billing Purchase and posts it through the backend repository.
 */
package app.interactor

import com.android.billingclient.api.Purchase
import com.pridevex.android.data.model.api.SubsReceiptRequest
import app.repository.BackendApiRepository

class ReceiptVerifier(val api: BackendApiRepository) {
    suspend fun sendReceipt(purchase: Purchase, inApp: Boolean) {
        val packageName = purchase.packageName
        // Only the first SKU of the purchase is sent.
        val productId = purchase.skus[0]
        val token = purchase.purchaseToken
        val orderId = purchase.orderId
        // The inApp flag picks the type label that is sent.
        val type = if (inApp) "inApp" else "subscription"
        api.postReceipt(SubsReceiptRequest(packageName, productId, token, orderId, type))
    }
}
