/*
 * Fills in a missing profile avatar for a user by watching the stored user record. While no avatar
 * is set, it either uploads the image the caller supplied or reuses the last image recorded for
 * that user. If neither is available, it falls back to a collector over the avatar lists.
 */
package app.usecase

import app.interactor.CacheInteractor
import app.interactor.UserInteractor
import app.realtime.fetch.LocalCacheRepositoryImpl
import app.realtime.fetch.UserStore
import app.repository.ContentRepository
import app.repository.UserRepository
import kotlinx.coroutines.flow.firstOrNull

class ProfileUpdateUseCase(
    private val userRepository: UserRepository, private val contentRepository: ContentRepository
) {

    private val profileStore by lazy { CacheInteractor(LocalCacheRepositoryImpl()) }
    val analyticsTracker by lazy { UserInteractor(UserStore()) }


    /**
     * Suspends while the avatar lists flow emits, handing each emission to AvatarUrlCollector with
     * this use case and the given id.
     */
    suspend fun createAvatar(avatarId: String) =
        contentRepository.getAvatarsLists().collect(AvatarUrlCollector(this, avatarId))

    suspend fun updateProfile(userId: String, userImage: String?) {
        // Collection does not end after one emission, so every user update runs the check again.
        userRepository.observeUser(userId).collect {
            // Only a user with no avatar is handled; once an avatar is stored, later emissions do
            // nothing.
            when (it?.properties?.avatar) {
                null -> {
                    when {
                        // The literal string "null" is treated the same as a missing image.
                        userImage.isNullOrEmpty() || userImage == "null" -> {
                            contentRepository.getAvatarUrls().collect { avatarUrls ->
                                val imageUrls: UsedImages? = avatarUrls.map { it.value }.findLast {
                                    it.userId == userId
                                }
                                if (imageUrls?.url?.isNotEmpty() == true) {
                                    val user = ProfileUtils(
                                        profileStore.observeUser().firstOrNull()
                                    ).newUserAvatar(userId, imageUrls)
                                    // The user built from the cached profile and the found image
                                    // is saved before the upload is reported.
                                    userRepository.setUser(user)
                                    analyticsTracker.uploadAvatar(
                                        userId, imageUrls.url, "other", null
                                    )
                                }
                                // No image handed to this user yet: a random Content avatar.
                                else createAvatar(userId)
                            }
                        }

                        else -> {
                            analyticsTracker.uploadAvatar(userId, userImage, "other", null)
                        }
                    }
                }
            }
        }
    }
}
