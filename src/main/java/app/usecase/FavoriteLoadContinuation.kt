/*
 * Streams one item's favorite status for the current user, storing type, id, uid and each result
 * on the shared use case.
 */
package app.usecase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal suspend fun FlowCollector<Boolean>.loadFavorite(
	useCase: FavoriteUseCase,
	type: String,
	identifier: String
) {
	useCase.contentType = type
	useCase.contentId = identifier

	useCase.uid = useCase.database.observeUser().first()?.uid

	// With no signed-in user, nothing is emitted and the flow completes.
	useCase.uid?.let { uid ->
		useCase.userRepository.observeFavorites(uid, type).collect { favorites ->
			useCase.isFavorite = favorites?.contains(identifier) ?: false
			// Null favorites emit false and set isFavorite to false.
			emit(useCase.isFavorite ?: false)
		}
	}
}
