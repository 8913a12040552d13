/*
 * Builds the avatar-picker data by combining the user snapshot with the avatar lists. All lists
 * are flattened into one list, and the selected avatar is chosen from the user's stored avatar
 * source. The two uploadAvatar overloads tag uploads as "user" for a bitmap or "content" for a
 * url. loadData reads that same source value back to choose the selection.
 */
package app.usecase

import com.pridevex.android.domain.model.profile.AvatarData
import com.pridevex.android.domain.model.profile.SelectAvatarData
import com.pridevex.android.domain.model.profile.SelectedAvatarData
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import app.interactor.UserInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.repository.ContentRepository
import app.repository.UserRepository
import app.realtime.fetch.UserStore

class SelectAvatarUseCase(
    private val userRepository: UserRepository, private val contentRepository: ContentRepository
) : AbstractUseCase<SelectAvatarData>() {
    /**
     * Created on the first upload, over a new UserStore.
     */
    private val avatarSource by lazy { UserInteractor(UserStore()) }

    /** A taken or picked photo: uploaded to storage as the user's own avatar. */
    fun uploadAvatar(photo: android.graphics.Bitmap) = userId?.let { avatarSource.uploadAvatar(it, "", "user", photo) }

    /** A content avatar: its url is stored as the avatar. */
    fun uploadAvatar(url: String) = userId?.let { avatarSource.uploadAvatar(it, url, "content", null) }
    override fun loadData(userId: String, args: Array<out String?>): Flow<SelectAvatarData> {
        return combine(
            userRepository.observeUser(userId), contentRepository.getAvatarsLists()
        ) { userSnap, avatarsById ->
            val avatarsList = avatarsById.flatMap { entry -> entry.value.avatars ?: emptyList() }
            val contentAvatars = avatarsList.map {
                // Null id, name or url fields become empty strings.
                AvatarData(it.contentfulId ?: "", it.name ?: "", it.url ?: "")
            }
            // Only the source "user" selects the uploaded image. Any other source, including a
            // missing avatar, is treated as a content avatar.
            val selected = when (userSnap?.properties?.avatar?.source) {
                "user" -> {
                    // Only builds a storage reference under userId/profileImage.png; nothing is
                    // fetched here.
                    val userAvatar = Firebase.storage.reference.child(userId).child("profileImage.png")
                    SelectedAvatarData.UserAvatar(userAvatar)
                }

                else -> {
                    // Passes on the stored url field, or an empty string when there is none.
                    val contentfulId = userSnap?.properties?.avatar?.url ?: ""
                    SelectedAvatarData.ContentAvatar(contentfulId)
                }
            }
            SelectAvatarData(selected, contentAvatars)
        }
    }
}
