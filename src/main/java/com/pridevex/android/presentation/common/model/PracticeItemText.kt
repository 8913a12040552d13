/*
 * Pairs a display string with the color resource used to draw it.
 */
package com.pridevex.android.presentation.common.model

import androidx.annotation.ColorRes

data class PracticeItemText(
    val text: String,
    @param:ColorRes val colorRes: Int,
)
