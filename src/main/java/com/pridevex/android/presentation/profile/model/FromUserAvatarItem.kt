/*
 * Avatar held as an in-memory Bitmap, with the fixed ID_FROM_USER identifier and a mutable
 * selection flag.
 */
package com.pridevex.android.presentation.profile.model

import android.graphics.Bitmap

data class FromUserAvatarItem(
    val bitmap: Bitmap,
    override var isSelected: Boolean
) : SelectAvatarItem(SelectAvatarItem.ID_FROM_USER, isSelected)
