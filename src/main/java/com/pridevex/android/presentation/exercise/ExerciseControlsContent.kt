package com.pridevex.android.presentation.exercise

import breath.ReminderScreen
import runtime.Composer

/**
 * Renders ReminderScreen; visible is passed through unchanged.
 */
class ExerciseControlsContent(
    private val visible: Boolean,
    private val fragment: ExercisePlayerFragment,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        // Only skip when the inputs are unchanged and the composer allows skipping.
        if ((i and 0xb) != 2 || !composer.skipping) {
            val viewModel = fragment.viewModel()

            val reminderMap = fragment.reminderMap()

            // The actions are rebuilt on every recomposition and read the fragment only when
            // invoked.
            val action = ConfigResetAction(fragment)

            val action2 = ReminderAction(fragment)

            val action3 = ContextDisplayAction(fragment)

            ReminderScreen(
                visible,
                viewModel,
                reminderMap,
                action,
                action2,
                action3,
                composer,
                576
            )
        } else {
            // Inputs are unchanged, so the screen emitted earlier is kept.
            composer.skipToGroupEnd()
        }
    }
}
