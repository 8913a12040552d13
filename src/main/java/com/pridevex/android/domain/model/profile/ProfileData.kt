/*
 * Holds the profile screen's values: current level, avatar as URL or storage reference, and
 * progress counts.
 */
package com.pridevex.android.domain.model.profile

import com.google.firebase.storage.StorageReference

data class ProfileData(
    val currentLevel: Int,
    val avatarUrl: String?,
    val avatarReference: StorageReference?,
    val totalProgress: Int,
    val progress: Int
)
