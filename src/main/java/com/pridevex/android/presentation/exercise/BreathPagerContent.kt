package com.pridevex.android.presentation.exercise

import androidx.compose.runtime.Composable
import app.breath.BreathPager
import com.pridevex.android.presentation.common.model.UiExerciseBreathParameterSet

/** The breath pattern pager of the player, in the player's theme colours. */
@Composable
fun BreathPagerContent(breathSets: List<UiExerciseBreathParameterSet>, fragment: ExercisePlayerFragment) {
    BreathPager(breathSets, fragment.themeColors)
}
