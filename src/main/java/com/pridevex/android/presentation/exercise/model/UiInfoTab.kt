/*
 * Groups a list of ints, overview and science texts, and recommended entries.
 */
package com.pridevex.android.presentation.exercise.model

data class UiInfoTab(
    val tabList: List<Int>,
    val overview: String,
    val science: String,
    val recommendedList: List<UiInfoRecommended>,
)
