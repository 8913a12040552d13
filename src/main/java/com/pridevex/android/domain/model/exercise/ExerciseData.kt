package com.pridevex.android.domain.model.exercise

import com.pridevex.android.domain.model.category.CategoryData

/**
 * Exercise Data
 *
 *
 * Domain Class model
 */
data class ExerciseData(
    val identifier: String,
    val name: String,
    val description: String,
    val isPremium: Boolean,
    val isBlocked: Boolean,
    val isFavorite: Boolean,
    val category: CategoryData,
    var intervals: List<ExerciseIntervalData>,
    val tags: List<String>,
    val deepLink: String?,
    val videoUrl: String?,
    val cachedVideoUrl: String?
)
