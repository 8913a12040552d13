package app.usecase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal suspend fun FlowCollector<Boolean>.loadFavorite(
	useCase: FavoriteUseCase,
	key: String,
	type: String
) {
	useCase.contentKey = key
	useCase.contentType = type

	useCase.uid = useCase.database.observeUser().first()?.uid

	// No signed-in user: completes without emitting.
	useCase.uid?.let { uid ->
		useCase.userRepository.observeFavorites(uid, key).collect { favorites ->
			useCase.isFavorite = favorites?.contains(type) ?: false
			// Null favorites emit false and set isFavorite to false.
			emit(useCase.isFavorite ?: false)
		}
	}
}
