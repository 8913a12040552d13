package com.pridevex.android.domain.model.profile

import gi.i_2

data class ProfileData(
    val currentLevel: Int,
    val avatarUrl: String?,
    val avatarReference: i_2?,
    val totalProgress: Int,
    val progress: Int
)
