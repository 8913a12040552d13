/*
 * Receives quadruples of exercise data, reminders, a user id with subscription flag, and an error
 * flag, and applies them to the view model. The first emission carrying data stores it and
 * launches ExerciseLoadContinuation on the UI scope with restart set. Later emissions refresh the
 * reminders and reload only when the subscription flag changes.
 */
package exercise.player

import androidx.lifecycle.viewModelScope
import com.pridevex.android.presentation.common.model.UiExerciseData
import com.pridevex.android.presentation.common.model.UiExerciseReminder
import com.pridevex.android.presentation.common.model.disposable
import app.coroutines.launchUi
import kotlinx.coroutines.flow.FlowCollector
import sdk.pendo.io.models.Quadruple

/**
 * FlowCollector for processing exercise data
 */
class ExerciseFlowCollector(
  val viewModel: ExercisePlayerViewModel
) :
  FlowCollector<Quadruple<UiExerciseData?, List<UiExerciseReminder>, Pair<String?, Boolean>, Boolean>?> {

  override suspend fun emit(v: Quadruple<UiExerciseData?, List<UiExerciseReminder>, Pair<String?, Boolean>, Boolean>?) {
    if (v == null) return

    val isFirstLoad = viewModel.exerciseData == null
    // Once exerciseData is set, later emissions refresh the reminders. They are applied in full
    // only when the subscription flag differs from the current one.
    if (!isFirstLoad) {
      val newReminders = v.second
      viewModel.reminders.clear()
      viewModel.reminders.addAll(newReminders)

      val newIsPlaying = v.third.second
      // Example: stored isSubscribed true and new flag true returns here, leaving exerciseData and
      // errorLiveData untouched.
      if (newIsPlaying == viewModel.isSubscribed) {
        return
      }
    }

    val loadResult = v.first?.let { data ->
      viewModel.exerciseData = data
      viewModel.isSubscribed = v.third.second
      viewModel.userId = v.third.first ?: ""
      viewModel.viewModelScope.launchUi {
        ExerciseLoadContinuation(
          restart = isFirstLoad,
          viewModel = viewModel,
          loadedData = v
        ).run()
      }
    }

    // Reached when v.first is null, so the let block was skipped and no load was started.
    if (loadResult == null) {
      viewModel.dataLiveData.value = true
    }

    viewModel.errorLiveData.value = disposable(v.fourth)
  }
}
