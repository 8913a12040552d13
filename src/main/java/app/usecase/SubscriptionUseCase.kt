/*
 * Reads and overwrites the current user's subscription state. getSubscription resolves the user id
 * from the local cache, loads that user from the repository and copies the subscription fields
 * plus a computed validity flag. cancelSubscription and updateSubscription log and then write to
 * the user store under that id, so getSubscription must have run with a cached user first.
 */
package app.usecase

import app.interactor.CacheInteractor
import app.interactor.UserInteractor
import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider
import app.realtime.fetch.LocalCacheRepositoryImpl
import app.realtime.fetch.UserStore
import app.repository.UserRepository
import app.util.AppUtils
import com.pridevex.android.domain.model.legacy.user.SubscriptionsData
import kotlinx.coroutines.flow.first
import java.util.Calendar

class SubscriptionUseCase(
    private val repository: UserRepository
) {
    /**
     * Assigned only by getSubscription; calling cancelSubscription or updateSubscription before it
     * has set a value throws UninitializedPropertyAccessException.
     */
    private lateinit var userId: String
    private val userStore by lazy { CacheInteractor(LocalCacheRepositoryImpl()) }

    private val subscriptionStore by lazy { UserInteractor(UserStore()) }

    /**
     * Logs the cancelled subscription's fields as an error report before replacing local data with
     * the free subscription.
     */
    fun cancelSubscription(subscription: SubscriptionsData) {
        (LoggerProvider.logger as CrashlyticsLogger).logError(
            Exception(
                "subscription:cancel:${subscription.expiryDate}:${subscription.isPurchaseCancelled}:${subscription.originalTransactionId}:${subscription.purchaseDate}"
            )
        )
        // Flip the local subscription data back to free.
        subscriptionStore.saveSubscriptions(userId, SubscriptionsData.free)
    }

    suspend fun getSubscription(): SubscriptionsData {
        // With no cached user this returns free without assigning userId, so the lateinit stays
        // unset.
        userId = userStore.observeUser().first()?.uid ?: return SubscriptionsData.free
        return repository.observeUser(userId).first()?.let { user ->
            val properties = user.properties?.subscriptions
            // Same rule as the shortcuts screen: the expiry must be later than now minus one day,
            // and parse failures are logged and count as invalid.
            val userHasValidSubscription =
                properties?.expiryDate?.let { expiry ->
                    try {
                        AppUtils.parseUtcDate(expiry)
                            ?.after(Calendar.getInstance()
                                .apply { add(Calendar.DATE, -1) })
                            ?: false
                    } catch (e: Exception) {
                        (LoggerProvider.logger as CrashlyticsLogger).logError(e)
                        false
                    }
                } ?: false
            // Every field is copied from the stored properties, each null when the properties are
            // absent; only isValidSubs is computed here.
            SubscriptionsData(
                expiryDate = properties?.expiryDate,
                expiryDateMs = properties?.expiryDateMs,
                isPurchaseCancelled = properties?.isPurchaseCancelled,
                originalTransactionId = properties?.originalTransactionId,
                processor = properties?.processor,
                productId = properties?.productId,
                purchaseDate = properties?.purchaseDate,
                purchaseDateMs = properties?.purchaseDateMs,
                userState = properties?.userState,
                isValidSubs = userHasValidSubscription
            )
        } ?: SubscriptionsData.free
    }

    fun updateSubscription(data: SubscriptionsData) {
        (LoggerProvider.logger as CrashlyticsLogger).log("updateSubscription:${data}")
        subscriptionStore.saveSubscriptions(userId, data)
    }
}
