/*
 * Pairs an icon name with a line of text; both are optional and null by default.
 */
package com.pridevex.android.data.model.content

data class ExerciseRecommendedUseSnapshot(
    val iconName: String? = null,
    val text: String? = null,
)
