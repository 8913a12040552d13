package app.usecase

import app.repository.UserRepository
import app.util.AppUtils
import com.pridevex.android.data.model.local.UserEntity
import com.pridevex.android.data.model.user.UserAvatarSnapshot
import java.util.Date

/** Builds the avatar record for a profile from an image already handed to that user. */
class ProfileUtils(private val cachedUser: UserEntity?) {
    fun newUserAvatar(userId: String, images: UsedImages): Pair<String, UserAvatarSnapshot> =
        (cachedUser?.uid?.takeIf { it == userId } ?: userId) to
            UserAvatarSnapshot(AppUtils.formatIsoDateTime(Date().time), UserAvatarSnapshot.SOURCE_OTHER, images.url)
}

fun UserRepository.setUser(user: Pair<String, UserAvatarSnapshot>) = updateAvatar(user.first, user.second)
