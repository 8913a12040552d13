package com.pridevex.android.domain.model.exercise

/**
 * Exercise Interval Data
 *
 *
 * Domain Class model
 */
data class ExerciseIntervalData(
    val identifier: String,
    val isPremium: Boolean,
    var isBlocked: Boolean,
    var time: Long
)
