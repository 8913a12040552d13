/*
 * Holds one avatar choice: its identifier, display name and image URL.
 */
package com.pridevex.android.domain.model.profile

data class AvatarData(
    val identifier: String,
    val name: String,
    val url: String
)
