package com.pridevex.android.presentation.exercise

import androidx.compose.runtime.Composer
import app.breath.BreathPager
import com.pridevex.android.presentation.common.model.UiExerciseBreathParameterSet

class BreathPagerContent(val breathSets: List<UiExerciseBreathParameterSet>, val fragment: ExercisePlayerFragment) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Recomposes unless the masked change bits equal 0b0010 and the composer allows skipping.
    if ((changed and 0b1011 != 0b0010) || !composer.skipping) {
      // getBreathMap is called on every composition that is not skipped.
      BreathPager(breathSets, fragment.getBreathMap(), composer, 72)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
