/*
 * Groups one user's breathing stats, monthly and weekly leaderboard entries with the user's own
 * breath counts and ranks, a bar chart, and level progress.
 */
package com.pridevex.android.presentation.common.model

data class UiMeData(
    val userId: String,
    // Stats
    val currentStreak: Int,
    val topStreak: Int,
    val mindfulMinutes: Int,
    val totalBreaths: Int,
    val maxExhale: Int,
    val breathHold: Int,
    // Leaderboards
    val monthlyLeaderboard: List<UiMeLeaderboard>,
    val weeklyLeaderboard: List<UiMeLeaderboard>,
    val monthlyBreaths: Int,
    val monthlyRank: Int,
    val weeklyBreaths: Int,
    val weeklyRank: Int,
    // Chart
    val topBreathsChart: UiBarChartData,
    // Level
    val level: UiLevel
)
