package com.pridevex.android.presentation.exercise

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import com.pridevex.android.presentation.exercise.model.UiInfoTab
import i0.e1_2

class ExerciseSurfaceContent(val tab: UiInfoTab, val fragment: ExercisePlayerFragment) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Skipped only when no input is marked changed and the composer allows skipping.
    if ((changed and 0b1011 != 0b0010) || !composer.skipping) {
      // The fixed key ties the wrapped ExerciseScreenContent to a stable group.
      e1_2.a(null, null, null, composableLambda(composer, -819918433, true, ExerciseScreenContent(tab, fragment)), composer, 3072, 7)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
