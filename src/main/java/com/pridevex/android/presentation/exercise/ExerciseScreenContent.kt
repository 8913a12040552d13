package com.pridevex.android.presentation.exercise

import androidx.compose.runtime.Composer
import app.breath.ExerciseScreen
import com.pridevex.android.presentation.exercise.model.UiInfoTab

class ExerciseScreenContent(val tab: UiInfoTab, val fragment: ExercisePlayerFragment) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Skip only when the masked change bits equal 0b0010 (no input marked changed) and the
    // composer allows skipping; otherwise compose.
    if ((changed and 0b1011 != 0b0010) || !composer.skipping) {
      ExerciseScreen(tab, fragment.getBreathMap(), composer, 72)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
