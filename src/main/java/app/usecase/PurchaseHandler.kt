package app.usecase

import app.interactor.ReceiptVerifier
import app.realtime.fetch.BackendApiRepositoryImpl
import app.repository.ContentRepository
import com.android.billingclient.api.Purchase

class PurchaseHandler(private val repository: ContentRepository) {

    private val service: ReceiptVerifier by lazy {return@lazy ReceiptVerifier(BackendApiRepositoryImpl())}

    suspend fun handlePurchase(purchase: Purchase?, restore: Boolean) {
        // The purchase goes to the verifier even when it is null.
        service.sendReceipt(purchase!!, restore)
    }
}
