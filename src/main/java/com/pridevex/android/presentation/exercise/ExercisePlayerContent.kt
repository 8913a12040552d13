package com.pridevex.android.presentation.exercise

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/** The settings sheet of the player inside the material theme. */
@Composable
internal fun ExercisePlayerContent(
    enabled: Boolean,
    fragment: ExercisePlayerFragment
) {
    MaterialTheme {
        ExerciseControlsContent(enabled, fragment)
    }
}
