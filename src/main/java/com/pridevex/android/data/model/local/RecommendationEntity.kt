/*
 * Immutable value pairing a practice with messages plus separate date and time strings; data class
 * equality compares every field.
 */
package com.pridevex.android.data.model.local

data class RecommendationEntity(
    val id: String,
    val messages: List<String>,
    val practiceId: String,
    val practiceName: String,
    val time: String,
    val date: String,
    val practiceType: Int
)
