/*
 * Compose-stable, immutable description of one help option: an image, a background and a text
 * color resource, display text and a log string.
 */
package com.pridevex.android.presentation.onboarding.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable

@Stable
data class HowHelpModel(
    @DrawableRes val imageResId: Int,
    @ColorRes val backgroundResId: Int,
    @ColorRes val colorResId: Int,
    val text: String,
    val log: String
)
