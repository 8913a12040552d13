package com.pridevex.android.domain.model.profile

import gi.i_2

sealed class SelectedAvatarData{
    data class ContentAvatar(val url: String) : SelectedAvatarData()
    data class UserAvatar(val reference: i_2) : SelectedAvatarData()
}
