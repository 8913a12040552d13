/*
 * Groups avatar snapshots under one id; the list may be null rather than empty.
 */
package com.pridevex.android.data.model.content

data class AvatarsListSnapshot(
    val contentfulId: String? = null,
    val avatars: List<AvatarSnapshot>? = null
)
