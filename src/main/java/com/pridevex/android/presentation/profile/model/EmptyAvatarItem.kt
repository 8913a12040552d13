/*
 * Placeholder avatar with only an identifier and a color, always created unselected.
 */
package com.pridevex.android.presentation.profile.model

data class EmptyAvatarItem(
    override val identifier: String,
    val color: Int
) : SelectAvatarItem(identifier, false)
