/*
 * An immutable pair of a selection flag and an integer resource.
 */
package com.pridevex.android.presentation.common.model

data class UiFavoriteData(
    val isSelected: Boolean,
    val resource: Int
)
