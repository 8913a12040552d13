/*
 * One recommended entry: a drawable image, its text, and the offset and color resource of a
 * circle.
 */
package com.pridevex.android.presentation.exercise.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.ui.geometry.Offset

data class UiInfoRecommended(
    @DrawableRes
    val image: Int,
    val text: String,
    val circlePosition: Offset,
    @ColorRes
    val circleColorRes: Int,
)
