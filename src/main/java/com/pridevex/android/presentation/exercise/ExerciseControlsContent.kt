/*
 * Renders ReminderScreen with the fragment's view model and theme colors, passing in config-reset,
 * reminder and context actions that are bound to this fragment.
 */
package com.pridevex.android.presentation.exercise

import androidx.compose.runtime.Composable
import app.breath.ReminderScreen

@Composable
fun ExerciseControlsContent(
    visible: Boolean,
    fragment: ExercisePlayerFragment,
) {
    ReminderScreen(
        visible,
        fragment.viewModel,
        fragment.themeColors,
        ConfigResetAction(fragment),
        ReminderAction(fragment),
        ContextDisplayAction(fragment),
    )
}
