/*
 * Immutable holder for an exercise's descriptive text, with a nullable list of recommended-use
 * entries nested inside; every field defaults to null.
 */
package com.pridevex.android.data.model.content

data class ExerciseInfoSnapshot(
    val nameInternal: String? = null,
    val overview: String? = null,
    val recommendedUse: List<ExerciseRecommendedUseSnapshot>? = null,
    val science: String? = null,
)
