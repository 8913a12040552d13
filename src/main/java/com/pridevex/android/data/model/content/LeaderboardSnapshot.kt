/*
 * Holds optional monthly and weekly leaderboard lists; either may be null.
 */
package com.pridevex.android.data.model.content

data class LeaderboardSnapshot(
    val monthly: List<UserLeaderboardSnapshot>? = null,
    val weekly: List<UserLeaderboardSnapshot>? = null
)
