/*
 * Immutable data class grouping streak, breath count, played seconds, and rank or level progress
 * values.
 */
package com.pridevex.android.domain.model

data class PracticeCompletionStatsData(
    val currentStreak: Int,
    val newBreaths: Int,
    val playedTimeInSeconds: Long,
    val didRankUp: Boolean,
    val rankUpNumber: Int,
    val toNextLevel: Int,
    val xpNextLevel: Int,
    val fromPreviousToNext: Int,
)
