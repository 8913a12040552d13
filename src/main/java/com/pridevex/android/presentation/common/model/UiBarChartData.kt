/*
 * Groups bar chart items, empty by default, with a maxSize that defaults to 164 dp.
 */
package com.pridevex.android.presentation.common.model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class UiBarChartData(
    val maxSize: Dp = 164.dp,
    val items: List<UiBarChartItem> = emptyList()
)
