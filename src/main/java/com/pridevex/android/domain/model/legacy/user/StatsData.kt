/*
 * User statistics with defaults for a fresh record: every field starts at zero or empty, except
 * currentStreak, which starts at one.
 */
package com.pridevex.android.domain.model.legacy.user

data class StatsData(
    val breathHold: Int = 0,
    val currentStreak: Int = 1,
    val leaderBoard: StatsLeaderboardData = StatsLeaderboardData(0, 0, 0, 0),
    val maxExhale: Int = 0,
    val mindfulTotalSeconds: Int = 0,
    val mindfulMinutes: Int = 0,
    val topBreaths: List<TopBreathData> = listOf(),
    val topStreak: Int = 0,
    val totalBreaths: Int = 0
)
