/*
 * Bundles a current level with two progress counts into one value compared by content.
 */
package com.pridevex.android.presentation.profile.model

data class ProfileInfo(
    val currentLevel: Int,
    val totalProgress: Int,
    val progress: Int,
)
