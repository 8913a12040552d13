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
                true -> userRepository.removeFavoriteClass(user.uid, id ?: return)
                false -> {
                    // Adding calls enableFavorites first. Removal does not.
                    checkFavoriteAllowed(user.uid)
                    userRepository.addFavoriteClass(user.uid, id ?: return)
                }
                else -> return
            }
        }
    }
}
