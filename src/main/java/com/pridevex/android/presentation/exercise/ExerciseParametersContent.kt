package com.pridevex.android.presentation.exercise

import com.pridevex.android.presentation.common.model.UiExerciseBreathParameterSet
import material.MaterialTheme
import runtime.Composer
import util.composableLambda

/**
 * Composable body that wraps the parameter-set list in MaterialTheme and passes the fragment down
 * to the body.
 */
class ExerciseParametersContent(
    private val parameterSets: List<UiExerciseBreathParameterSet>,
    private val fragment: ExercisePlayerFragment,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        // Only skip when the inputs are unchanged and the composer allows skipping.
        if ((i and 0xb) != 2 || !composer.skipping) {
            MaterialTheme(
                null,
                null,
                null,
                composableLambda(composer, -819915736, true, ExerciseParametersBody(parameterSets, fragment)),
                composer,
                3072,
                7,
            )
        } else {
            // Inputs are unchanged, so the group emitted earlier is kept as is.
            composer.skipToGroupEnd()
        }
    }
}
