/*
 * Adds and removes favorite exercises for the user taken from the inherited database's first
 * emission. Both methods return silently when no user is present.
 */
package app.usecase

import app.repository.UserRepository
import com.pridevex.android.domain.exception.PremiumSubscriptionRequiredException
import kotlinx.coroutines.flow.first

class FavoriteExerciseUseCase(
    userRepository: UserRepository
) : AbstractFavoriteUseCase(userRepository) {

    @Throws(PremiumSubscriptionRequiredException::class)
    suspend fun addFavorite(exerciseId: String) {
        val uid = database.observeUser().first()?.uid ?: return
        // Runs before the write, so if the check throws, no favorite is stored.
        checkFavoriteAllowed(uid)
        userRepository.addFavoriteExercise(uid, exerciseId)
    }

    suspend fun removeFavorite(exerciseId: String) {
        val user = database.observeUser().first() ?: return
        userRepository.removeFavoriteExercise(user.uid, exerciseId)
    }
}
