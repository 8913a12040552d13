/*
 * Holds the state that favoriteFlow fills in and toggle reads, so toggle acts only after the flow
 * has set uid and isFavorite, then removes or saves the favorite.
 */
package app.usecase

import app.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FavoriteUseCase(userRepository: UserRepository): AbstractFavoriteUseCase(userRepository) {

	var uid: String? = null
	var isFavorite: Boolean? = null
	var contentId: String = ""
	var contentType: String = ""

	fun favoriteFlow(type: String, identifier: String): Flow<Boolean> = flow { loadFavorite(this@FavoriteUseCase, type, identifier) }

	suspend fun toggle() {
		val uid = uid ?: return
		// While isFavorite is still null, nothing is changed.
		when(isFavorite) {
			true -> userRepository.removeFavorite(uid, contentId, contentType)
			false -> {
				checkFavoriteAllowed(uid)
				userRepository.saveFavorite(uid, contentId, contentType)
			}
			else -> return
		}
	}
}
