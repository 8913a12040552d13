/*
 * Saves the player's current choices as the user's preferences for this exercise through the
 * lazily provided user data store.
 */
package exercise.player

import com.pridevex.android.presentation.common.model.UiExerciseIntervalType
import com.pridevex.android.presentation.common.model.UiSelectionState

class SavePreferencesContinuation(
  val viewModel: ExercisePlayerViewModel
) {
  fun run() {
    // Vibration counts as on only when the pair's second value is SELECTED; a null LiveData value
    // means off.
    val select = (viewModel.selectionLiveData.value?.second == UiSelectionState.SELECTED)
    // Options-type intervals are stored as "custom" instead of by their identifier.
    val interval = viewModel.exercise.intervals[viewModel.exercise.selectedInterval].let {
      if (it.type == UiExerciseIntervalType.OPTIONS) "custom" else it.identifier
    }
    val animation = viewModel.exercise.animations[viewModel.exercise.selectedAnimation].identifier
    // Only the first selected sound and the first selected voice are stored, with "none" when
    // nothing is selected.
    val sound = viewModel.exercise.sounds.firstOrNull { it.state == UiSelectionState.SELECTED }?.identifier ?: "none"
    val voice = viewModel.exercise.voices.firstOrNull { it.state == UiSelectionState.SELECTED }?.identifier ?: "none"

    viewModel.userDataLazy.value.setPreferenceExercises(
      userId = viewModel.userId,
      categoryId = viewModel.exercise.identifier,
      exercises = mapOf(
        "intervalId" to interval.orEmpty(),
        "animation" to animation.orEmpty(),
        "isVibrationOn" to select,
        "sound" to sound,
        "narrator" to voice
      )
    )
  }
}
