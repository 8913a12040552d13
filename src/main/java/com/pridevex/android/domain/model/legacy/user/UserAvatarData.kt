/*
 * Avatar record in which creation time, source and url may each be absent and default to null.
 */
package com.pridevex.android.domain.model.legacy.user

data class UserAvatarData(
    val createdAt: String? = null,
    val source: String? = null,
    val url: String? = null
)
