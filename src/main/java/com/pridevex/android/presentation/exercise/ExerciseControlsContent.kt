package com.pridevex.android.presentation.exercise

import androidx.compose.runtime.Composable
import app.breath.ReminderScreen

/** The settings tabs (sound, voice, vibration, habits) of the player. */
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
