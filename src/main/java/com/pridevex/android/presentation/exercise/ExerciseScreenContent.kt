package com.pridevex.android.presentation.exercise

import androidx.compose.runtime.Composable
import app.breath.ExerciseScreen
import com.pridevex.android.presentation.exercise.model.UiInfoTab

/** The info tabs of the player, in the player's theme colours. */
@Composable
fun ExerciseScreenContent(tab: UiInfoTab, fragment: ExercisePlayerFragment) {
    ExerciseScreen(tab, fragment.themeColors)
}
