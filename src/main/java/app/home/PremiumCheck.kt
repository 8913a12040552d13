package app.home

import app.usecase.AbstractFavoriteUseCase
import app.util.AppUtils
import kotlinx.coroutines.flow.first
import java.util.Calendar

/**
 * Whether the signed-in user's subscription is still valid, with one day of grace after expiry
 * (as the favourite limit counts it). No user, no expiry date or an unparsable one give false.
 */
internal suspend operator fun Lazy<AbstractFavoriteUseCase>.invoke(): Boolean {
    val uid = value.database.observeUser().first()?.uid ?: return false
    val expiry = value.userRepository.observeUser(uid).first()?.properties?.subscriptions?.expiryDate ?: return false
    return try {
        AppUtils.parseUtcDate(expiry)?.after(Calendar.getInstance().apply { add(Calendar.DATE, -1) }) ?: false
    } catch (e: Exception) {
        false
    }
}
