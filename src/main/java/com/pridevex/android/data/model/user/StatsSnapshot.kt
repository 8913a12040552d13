/*
 * Holds nullable breathing statistics, a nested leaderboard and a top-breath list, and fullBreaths
 * counts a missing bonus as 0, so a total of 100 gives 100, while a null total gives 0 even with a
 * bonus of 40.
 */
package com.pridevex.android.data.model.user

data class StatsSnapshot(
  val breathHold: Int? = null,
  val currentStreak: Int? = null,
  val leaderBoard: StatsLeaderboardSnapshot? = null,
  val maxExhale: Int? = null,
  val mindfulTotalSeconds: Int? = null,
  val topBreaths: List<TopBreathSnapshot>? = null,
  val topStreak: Int? = null,
  val totalBreaths: Int? = null,
  val bonusBreaths: Int? = null,
) {
  /** Total breaths plus bonus breaths; 0 when the total is unknown. */
  fun fullBreaths(): Int = totalBreaths?.let { it + (bonusBreaths ?: 0) } ?: 0
}
