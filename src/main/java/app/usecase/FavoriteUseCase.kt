package app.usecase

import app.repository.UserRepository

class FavoriteUseCase(userRepository: UserRepository): AbstractFavoriteUseCase(userRepository) {

	var uid: String? = null
	var isFavorite: Boolean? = null
	var contentType: String = ""
	var contentKey: String = ""

	suspend fun toggle() {
		val uid = uid ?: return
		// Null isFavorite, before loading or with no favorites list, makes toggle a no-op.
		when(isFavorite) {
			true -> userRepository.removeFavorite(uid, contentKey, contentType)
			false -> {
				// Only adding is checked; removal skips this check.
				checkFavoriteAllowed(uid)
				userRepository.saveFavorite(uid, contentKey, contentType)
			}
			else -> return
		}
	}
}
