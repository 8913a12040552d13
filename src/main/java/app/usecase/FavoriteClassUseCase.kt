package app.usecase

import app.repository.UserRepository
import kotlinx.coroutines.flow.firstOrNull

class FavoriteClassUseCase(userRepository: UserRepository) : AbstractFavoriteUseCase(userRepository) {

    /**
     * A null value does nothing, and so does a missing cached user.
     */
    suspend fun toggle(value: Boolean?, id: String?) {
        database.observeUser().firstOrNull()?.let { user ->
            when (value) {
                true -> userRepository.addFavoriteClass(user.uid, id ?: return)
                false -> {
                    // Removal calls enableFavorites first. Adding does not.
                    checkFavoriteAllowed(user.uid)
                    userRepository.removeFavoriteClass(user.uid, id ?: return)
                }
                else -> return
            }
        }
    }
}
