/*
 * Holds a category's id, display name and its color resource id.
 */
package com.pridevex.android.presentation.common.model

import androidx.annotation.ColorRes

data class UiAddMoreCategoryData(
    val id: String,
    val name: String,
    @param:ColorRes
    val colorId: Int
)
