package com.pridevex.android.presentation.exercise

import app.util.ViewLifecycle
import runtime.UiComposer
import theme.AppTheme

internal class ExercisePlayerContent(
    private val enabled: Boolean,
    private val fragment: ExercisePlayerFragment
) : Function2<UiComposer, Int, Unit> {
    override fun invoke(p1: UiComposer, p2: Int) {
        // Runs the body unless the masked flags equal exactly 2 and the composer allows skipping.
        // In that case the previous output is kept.
        if ((p2.and(11).xor(2) != 0) || !p1.isSkipping()) {
            AppTheme.wrap(null, null, null, ViewLifecycle.composableLambda(p1, -819914366, true, ExerciseControlsContent(enabled, fragment)) as
                Function2<UiComposer, Int, Unit>, p1, 3072, 7)
        } else p1.skipToGroupEnd()
    }
}
