/*
 * Describes a user's avatar by creation time, source and image url, and defines the avatar file
 * name and three source labels.
 */
package com.pridevex.android.data.model.user

data class UserAvatarSnapshot(
    val createdAt: String? = null,
    val source: String? = null,
    val url: String? = null
) {
    override fun toString(): String =
        "UserAvatarSnapshot(createdAt=$createdAt, source=$source, url=$url"

    companion object {
        const val IMAGE_FILE_NAME = "profileImage.png"

        const val SOURCE_CONTENT = "content"
        const val SOURCE_OTHER = "other"
        const val SOURCE_USER = "user"
    }
}
