package app.usecase

import app.realtime.fetch.BaseRemoteSource
import app.repository.ContentRepository
import kotlinx.coroutines.flow.Flow

/** An image already handed to a user, under Content/usedImages. */
data class UsedImages(val userId: String? = null, val url: String? = null)

fun ContentRepository.getAvatarUrls(): Flow<Map<String, UsedImages>> =
    (this as BaseRemoteSource).observeMap(UsedImages::class.java, arrayOf("usedImages"))
