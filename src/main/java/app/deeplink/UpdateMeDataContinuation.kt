/*
 * Assembles the profile screen's UiMeData and posts it to meData. The current level is taken from
 * levels by total breaths. Top exercises become bar-chart items colored by their category's
 * palette. Monthly and weekly leaderboards come from otherData and fall back to empty lists.
 */
package app.deeplink

import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider
import androidx.compose.ui.graphics.Color
import app.util.parseComposeColor
import com.pridevex.android.presentation.common.model.UiBarChartData
import com.pridevex.android.presentation.common.model.UiBarChartItem
import com.pridevex.android.presentation.common.model.UiLevel
import com.pridevex.android.presentation.common.model.UiMeData
import com.pridevex.android.presentation.common.model.UiMeLeaderboard

fun ContentViewModel.updateMeData() {
  val topBreaths = userData.value?.stats?.topBreaths
  val stats = userData.value?.stats
  val totalBreaths = stats?.totalBreaths ?: 0
  // Depends on list order. For example, with xpTotal values 0, 100 and 300 and 150 breaths, it
  // picks the 100 level. With no match it is null, and the fallbacks below give an empty id and
  // zeros.
  val currentLevel = levels.value!!.findLast { it.xpTotal ?: 0 <= totalBreaths }
  // completedCount here is the user's total breaths, not the breaths counted within this level.
  val meCurrentLevelUi = UiLevel(
    currentLevel?.id ?: "",
    currentLevel?.levelId ?: 0,
    currentLevel?.xpNextLevel ?: 0,
    currentLevel?.xpTotal ?: 0,
    false,
    completedCount = totalBreaths
  )
  // A chart is only built when userData, stats and topBreaths all exist. Otherwise the null
  // becomes an empty item list.
  val topBreathsData = if (userData.value != null && stats != null && topBreaths != null) {
    topBreaths.mapNotNull {
      try {
        val top = exercises.value!![it.id]
        // Picks the first category whose subcategories list this exercise id. If none does, the
        // call throws, which the catch below handles.
        val category = exerciseCategories.value!!.values.first { category ->
          category.subCategories!!.flatMap { subCategory ->
            subCategory.exercises!!
          }.contains(it.id)
        }
        // The bar value is the count divided by 100, so 250 becomes 2.5.
        UiBarChartItem(
          (it.count / 100f),
          top!!.name ?: "",
          Color(parseComposeColor(category.palette!!.foreground).toULong())
        )
      } catch (e: Exception) {
        (LoggerProvider.logger as CrashlyticsLogger).logError(e)
        // A failed item is logged and dropped by mapNotNull, so the rest of the chart still
        // builds.
        null
      }
    }
  } else {
    null
  }
  val leaderboardMonthly =
    otherData.value!!.leaderboard?.monthly?.map {
      UiMeLeaderboard(it.name ?: "", it.value ?: 0)
    } ?: listOf()
  val leaderboardWeekly =
    otherData.value!!.leaderboard?.weekly?.map {
      UiMeLeaderboard(
        it.name ?: "",
        it.value ?: 0
      )
    } ?: listOf()
  // currentStreak defaults to 1 and the other stats to 0. uid and the leaderboard figures still
  // read userData with !!.
  meData.value = UiMeData(
    userId = userData.value!!.uid,
    currentStreak = stats?.currentStreak ?: 1,
    topStreak = stats?.topStreak ?: 0,
    mindfulMinutes = stats?.mindfulMinutes ?: 0,
    totalBreaths = stats?.totalBreaths ?: 0,
    maxExhale = stats?.maxExhale ?: 0,
    breathHold = stats?.breathHold ?: 0,
    monthlyLeaderboard = leaderboardMonthly,
    weeklyLeaderboard = leaderboardWeekly,
    monthlyBreaths = userData.value!!.stats.leaderBoard.monthlyBreaths,
    monthlyRank = userData.value!!.stats.leaderBoard.monthlyRank,
    weeklyBreaths = userData.value!!.stats.leaderBoard.weeklyBreaths,
    weeklyRank = userData.value!!.stats.leaderBoard.weeklyRank,
    topBreathsChart = UiBarChartData(
      items = (topBreathsData ?: listOf())
    ),
    level = meCurrentLevelUi
  )
}
