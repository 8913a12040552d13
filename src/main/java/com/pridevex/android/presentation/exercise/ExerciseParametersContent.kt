package com.pridevex.android.presentation.exercise

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.pridevex.android.presentation.common.model.UiExerciseBreathParameterSet

/** The breath parameters panel: the breath pager inside the material theme. */
@Composable
fun ExerciseParametersContent(
    parameterSets: List<UiExerciseBreathParameterSet>,
    fragment: ExercisePlayerFragment,
) {
    MaterialTheme {
        BreathPagerContent(parameterSets, fragment)
    }
}
