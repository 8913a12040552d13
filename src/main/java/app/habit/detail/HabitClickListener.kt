/*
 * Dispatches clicks on the habit detail screen by the action code given at construction. Code 0
 * navigates up, 1 toggles the day whose text is in the clicked view's tag, and any other code acts
 * on the view model's current state. Each job is started with launch on the habit view model's
 * scope.
 */
package app.habit.detail

import android.view.View
import androidx.lifecycle.viewModelScope
import app.util.findNavControllerOrNull
import app.util.navigateToPaywall
import com.pridevex.android.presentation.habits.HabitDetailFragment
import com.pridevex.android.presentation.habits.model.HabitUiState
import app.coroutines.launch

class HabitClickListener(
	private val habitDetailFragment: HabitDetailFragment,
	private val action: Int
) : View.OnClickListener {

	override fun onClick(view: View?) {
		with(habitDetailFragment) {
			when (action) {
				// back
				0 -> findNavControllerOrNull()?.navigateUp()
				// toggle the day stored in the view's tag
				1 -> habitViewModel.viewModelScope.launch(
					ToggleDayCoroutine(habitViewModel, view!!.tag as String, null)
				)
				else -> {
					// UPGRADE is checked first and returns, so a habit with blocked exercises
					// opens the paywall, labelled with the habit name, instead of following.
					if (habitViewModel.stateLiveData.value == HabitUiState.UPGRADE) {
						findNavControllerOrNull()?.navigateToPaywall(
							"Habits Detail-${habitViewModel.habitLiveData.value?.name}",
							false,
							null
						)
						return
					}

					// Remaining states pass the signed-in user's uid, or an empty string when none
					// is loaded; any other state, null included, does nothing.
					when (habitViewModel.stateLiveData.value) {
						HabitUiState.FOLLOW -> habitViewModel.viewModelScope.launch(
							FollowHabitCoroutine(habitViewModel, reminderViewModel.firebaseUserLiveData.value?.uid ?: "", null)
						)
						HabitUiState.UNFOLLOW -> habitViewModel.viewModelScope.launch(
							UnfollowHabitCoroutine(habitViewModel, reminderViewModel.firebaseUserLiveData.value?.uid ?: "", null)
						)
						HabitUiState.UPDATE -> habitViewModel.viewModelScope.launch(
							UpdateHabitCoroutine(habitViewModel, reminderViewModel.firebaseUserLiveData.value?.uid ?: "", null)
						)
						else -> {
							// Do nothing
						}
					}
				}
			}
		}
	}
}
