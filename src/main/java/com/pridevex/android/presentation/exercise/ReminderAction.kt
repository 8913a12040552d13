/*
 * Navigates to the make-habit destination with slide animations. It passes the dark-theme
 * argument, the reminder it receives and the view model's exercise.
 */
package com.pridevex.android.presentation.exercise

import com.pridevex.android.presentation.common.model.UiExerciseReminder
import app.navigation.AppNavDirections
import util.findNavControllerOrNull
import util.navigateWithSlideAnimations

class ReminderAction(
    private val fragment: ExercisePlayerFragment,
) : (UiExerciseReminder?) -> Unit {

    override fun invoke(reminder: UiExerciseReminder?) {
        // Without a navigation controller, the call does nothing.
        fragment.findNavControllerOrNull()?.let {
            val args = fragment.args.isDarkTheme
            val activity = fragment.viewModel.exercise
            // The reminder may be null and is passed on unchanged.
            it.navigateWithSlideAnimations(
                AppNavDirections.ToMakeHabitDirections(args, reminder, activity)
            )
        }
    }
}
