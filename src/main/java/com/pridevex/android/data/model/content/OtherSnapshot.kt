/*
 * Groups string-keyed follower counts, a leaderboard and user counts, each optional.
 */
package com.pridevex.android.data.model.content

data class OtherSnapshot(
    val followers: Map<String, Int>? = null,
    val leaderboard: LeaderboardSnapshot? = null,
    val userCounts: UserCountsSnapshot? = null
)
