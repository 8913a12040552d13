package app.usecase

import app.interactor.CacheInteractor
import app.logging.LoggerProvider
import app.realtime.fetch.LocalCacheRepositoryImpl
import app.repository.UserRepository
import app.util.AppUtils
import com.pridevex.android.data.model.user.UserSnapshot
import com.pridevex.android.domain.exception.PremiumSubscriptionRequiredException
import kotlinx.coroutines.flow.first

abstract class AbstractFavoriteUseCase(val userRepository: UserRepository) {

    val database by lazy { CacheInteractor(LocalCacheRepositoryImpl()) }

    /**
     * Checks whether a user is allowed to add another favorite.
     *
     * Premium users (who have a non-expired subscription) are always allowed.
     * Free-tier users may have at most 5 favorites;
     * if they have reached the limit a [PremiumSubscriptionRequiredException] is thrown.
     *
     * @param userId The authenticated user's UID.
     * @throws PremiumSubscriptionRequiredException When the user is a free-tier user who has
     *   reached the favorite limit.
     */
    @Suppress("unused")
    suspend fun checkFavoriteAllowed(userId: String) {
        // first() reads only the current value. A missing user returns without throwing, so that
        // user is never blocked.
        val data = userRepository.observeUser(userId).first() ?: return
        val isPremium = data.properties?.subscriptions?.expiryDate?.let {
            try {
                val date = AppUtils.parseUtcDate(it)
                // Now is moved back one day, so premium lasts a day past expiry. For example,
                // expiry at 10:00 yesterday is still premium at 09:00 today.
                val now = java.util.Calendar.getInstance().apply {
                    add(java.util.Calendar.DAY_OF_MONTH, -1)
                }
                date?.after(now) ?: false
            } catch (e: Exception) {
                LoggerProvider.logger.logError(e)
                false
            }
        } ?: false

        if (!isPremium) {
            val count = countFavorites(data)
            // Classes and exercises share one limit. For example, 3 classes and 2 exercises
            // already block a sixth favorite.
            if (count >= 5) {
                throw PremiumSubscriptionRequiredException()
            }
        }
    }

    private fun countFavorites(data: UserSnapshot): Int {
        val classCount = data.favorites?.classes?.size ?: 0
        val exerciseCount = data.favorites?.exercises?.size ?: 0
        val count = classCount + exerciseCount
        return count
    }

    suspend fun isFavoriteAllowed(): Boolean {
        // A missing local user or snapshot yields false here, while checkFavoriteAllowed lets it
        // through.
        val uid = database.observeUser().first()?.uid ?: return false
        val snapshot = userRepository.observeUser(uid).first() ?: return false
        val isPremium = snapshot.properties?.subscriptions?.expiryDate?.let {
            try {
                val date = AppUtils.parseUtcDate(it)
                val now = java.util.Calendar.getInstance().apply {
                    add(java.util.Calendar.DAY_OF_MONTH, -1)
                }
                date?.after(now) ?: false
            } catch (e: Exception) {
                LoggerProvider.logger.logError(e)
                false
            }
        } ?: false

        if (isPremium) return true

        val count = countFavorites(snapshot)
        // Same limit as checkFavoriteAllowed: a count of 4 allows one more, and 5 does not.
        return count < 5
    }
}
