/*
 * Represents a chosen avatar, either a content image given by URL or a user upload given by a
 * storage reference.
 */
package com.pridevex.android.domain.model.profile

import com.google.firebase.storage.StorageReference

sealed class SelectedAvatarData{
    data class ContentAvatar(val url: String) : SelectedAvatarData()
    data class UserAvatar(val reference: StorageReference) : SelectedAvatarData()
}
