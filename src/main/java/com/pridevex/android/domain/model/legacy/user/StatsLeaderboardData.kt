/*
 * Carries a user's breath totals and leaderboard ranks, as separate monthly and weekly figures.
 */
package com.pridevex.android.domain.model.legacy.user

data class StatsLeaderboardData(
    val monthlyBreaths: Int,
    val monthlyRank: Int,
    val weeklyBreaths: Int,
    val weeklyRank: Int
)
