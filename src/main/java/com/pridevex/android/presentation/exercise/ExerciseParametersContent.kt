package com.pridevex.android.presentation.exercise

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.pridevex.android.presentation.common.model.UiExerciseBreathParameterSet

/**
 * Wraps the pager in MaterialTheme so its descendants get the Material colors, typography and
 * shapes while they show these parameter sets.
 */
@Composable
fun ExerciseParametersContent(
    parameterSets: List<UiExerciseBreathParameterSet>,
    fragment: ExercisePlayerFragment,
) {
    MaterialTheme {
        BreathPagerContent(parameterSets, fragment)
    }
}
