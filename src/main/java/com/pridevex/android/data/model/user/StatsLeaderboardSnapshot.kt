/*
 * Holds optional weekly and monthly breath counts with their ranks, all nullable.
 */
package com.pridevex.android.data.model.user

data class StatsLeaderboardSnapshot(
  val monthlyBreaths: Int? = null,
  val monthlyRank: Int? = null,
  val weeklyBreaths: Int? = null,
  val weeklyRank: Int? = null,
)
