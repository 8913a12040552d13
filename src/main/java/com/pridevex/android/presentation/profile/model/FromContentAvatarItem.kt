/*
 * Avatar that shows a remote image URL and a display name, with a mutable selection flag.
 */
package com.pridevex.android.presentation.profile.model

data class FromContentAvatarItem(
    override val identifier: String,
    val imageUrl: String,
    val name: String,
    override var isSelected: Boolean
) : SelectAvatarItem(identifier, isSelected)
