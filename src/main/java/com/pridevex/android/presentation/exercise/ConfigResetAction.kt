/*
 * Moves the exercise player's motion layout into a config state unless it is already in one.
 * Before the transition runs, it resets the view model's sound and voice lists from the exercise
 * with animation turned off and clears the selection flag.
 */
package com.pridevex.android.presentation.exercise

import com.pridevex.android.R
import com.pridevex.android.databinding.FragmentExercisePlayerBinding
import reminder.util.applyTransition

class ConfigResetAction(
    private val fragment: ExercisePlayerFragment,
) : () -> Unit {

    override fun invoke() {
        // The `!!` throws if the fragment's binding is null, so this must only run while the view
        // exists.
        val binding = fragment.binding!! as FragmentExercisePlayerBinding
        val currentState = binding.playerMotionLayout.currentState

        val configStates = arrayOf(R.id.config_v2, R.id.configV3, R.id.config)
        if (!configStates.contains(currentState)) {
            // The transition is picked from the start state: init and playerPause have their own
            // transitions, and any other state falls back to the V2 one.
            val transitionId = when (binding.playerMotionLayout.currentState) {
                R.id.init -> R.id.transInitToConfig
                R.id.playerPause -> R.id.transPlayerPauseToConfigV3
                else -> R.id.transInitV2ToConfigV2
            }

            val viewModel = fragment.viewModel
            viewModel.exercise.sounds.forEach {
                it.shouldAnimate = false
            }

            // The lists are cleared and refilled with the exercise's own items, so earlier edits
            // are dropped.
            viewModel.sounds.clear()
            viewModel.sounds.addAll(viewModel.exercise.sounds)

            viewModel.exercise.voices.forEach {
                it.shouldAnimate = false
            }

            viewModel.voices.clear()
            viewModel.voices.addAll(viewModel.exercise.voices)

            // A null selection is left alone; otherwise only the first flag becomes false and the
            // second value is kept.
            viewModel.selectionLiveData.value?.let {
                viewModel.selectionLiveData.value = Pair(false, it.second)
            }

            // The content is updated for config before the layout animates toward it.
            fragment.updateContent(R.id.config, false)
            binding.playerMotionLayout.applyTransition(transitionId)
        }
    }
}
