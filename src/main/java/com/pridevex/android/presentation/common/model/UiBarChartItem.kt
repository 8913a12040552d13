/*
 * One bar of a chart: a numeric value, its label and bar color.
 */
package com.pridevex.android.presentation.common.model

import androidx.compose.ui.graphics.Color

data class UiBarChartItem(
    val value: Float,
    val label: String,
    val barColor: Color
)
