/*
 * Holds one radius per corner, clockwise from top left; as a data class, instances compare by
 * value.
 */
package com.pridevex.android.presentation.common.model

data class PracticeCornerRadius(val topLeftCorner: Float,
                                val topRightCorner: Float,
                                val bottomRightCorner: Float,
                                val bottomLeftCorner: Float)
