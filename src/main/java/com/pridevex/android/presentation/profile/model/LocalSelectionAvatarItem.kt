/*
 * Built-in avatar described by drawable, string and color resource IDs; it always starts
 * unselected because the constructor passes false to SelectAvatarItem.
 */
package com.pridevex.android.presentation.profile.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class LocalSelectionAvatarItem(
    override val identifier: String,
    @DrawableRes val imageRes: Int,
    @StringRes val textRes: Int,
    @ColorRes val backColorRes: Int
) : SelectAvatarItem(identifier, false)
