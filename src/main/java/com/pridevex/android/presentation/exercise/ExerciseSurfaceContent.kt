package com.pridevex.android.presentation.exercise

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.pridevex.android.presentation.exercise.model.UiInfoTab

/** The info panel: the info tabs inside the material theme. */
@Composable
fun ExerciseSurfaceContent(tab: UiInfoTab, fragment: ExercisePlayerFragment) {
    MaterialTheme {
        ExerciseScreenContent(tab, fragment)
    }
}
