/*
 * Supplies the selected paywall as a flow and forwards purchases to the backend for receipt
 * checking. getPaywall hands the stored paywalls to a transform that writes into the returned
 * flow, and handlePurchase sends receipts through a verifier built on first use.
 */
package app.usecase

import app.interactor.ReceiptVerifier
import app.realtime.fetch.BackendApiRepositoryImpl
import app.repository.ContentRepository
import com.android.billingclient.api.Purchase
import com.pridevex.android.data.model.content.PaywallSnapshot
import com.pridevex.android.domain.model.paywall.PaywallData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class PurchaseHandler(private val repository: ContentRepository) {

    private val service: ReceiptVerifier by lazy {return@lazy ReceiptVerifier(BackendApiRepositoryImpl())}

    /** The paywall chosen from the stored paywalls (see PaywallCollector), or null when none is usable. */
    @Suppress("UNCHECKED_CAST")
    fun getPaywall(): Flow<PaywallData?> = flow {
        // Null entries are dropped before the cast, so the transform sees only non-null snapshots
        // and emits into this flow's collector.
        PaywallGetTransform(repository.getPaywalls().map { it.filterValues { v -> v != null } as Map<String, PaywallSnapshot> }, this@PurchaseHandler)
            .transform(this)
    }

    suspend fun handlePurchase(purchase: Purchase?, inApp: Boolean) {
        // The purchase must not be null; a null purchase throws here before anything is sent.
        service.sendReceipt(purchase!!, inApp)
    }
}
