/*
 * Avatar shown from a Uri, always under the fixed ID_FROM_FIREBASE identifier, with a mutable
 * selection flag.
 */
package com.pridevex.android.presentation.profile.model

import android.net.Uri

data class FromFirebaseAvatarItem(
    val uri: Uri,
    override var isSelected: Boolean
) : SelectAvatarItem(SelectAvatarItem.ID_FROM_FIREBASE, isSelected)
