/*
 * A tab item's text plus up to two optional drawable icon resources.
 */
package com.pridevex.android.presentation.exercise.model

import androidx.annotation.DrawableRes

data class UiPlayerTabItem(
    val text: String,
    @DrawableRes
    val firstIconRes: Int?,
    @DrawableRes
    val secondIconRes: Int?,
)
