/*
 * Builds levelsUi from levels, using the user's total breaths to set each level's progress and
 * lock state.
 */
package app.deeplink

import com.pridevex.android.presentation.common.model.UiLevel

fun ContentViewModel.updateLevelsData() {
  val totalBreaths = userData.value!!.stats.totalBreaths
  levelsUi.value = progressRepository.let {
    levels.value!!.map { level ->
      val uiLevel = UiLevel(
        level.id ?: "",
        level.levelId ?: 0,
        level.xpNextLevel ?: 0,
        level.xpTotal ?: 0
      )
      // Without a next-level threshold the level counts as reached at 0 breaths
      val nextXp = level.xpNextLevel?.let { (level.xpTotal ?: 0) + it } ?: 0
      // Example with xpTotal 100 and xpNextLevel 50, so nextXp is 150: at 200 breaths,
      // completedCount is 50 and the level is unlocked. At 120 breaths, completedCount is 20. At
      // 90 breaths, it stays locked unless levelId is 1.
      if (nextXp < totalBreaths) {
        uiLevel.completedCount = level.xpNextLevel ?: 0
        uiLevel.isLocked = false
      } else {
        val xpCompleted = totalBreaths - (level.xpTotal ?: 0)
        if (xpCompleted > 0) {
          uiLevel.completedCount = xpCompleted
          uiLevel.isLocked = false
        } else if (level.levelId == 1) {
          uiLevel.isLocked = false
        }
      }
      uiLevel
    }
  }
}
