/*
 * Runs as a dialog callback on the habit screen: it deletes the shown reminder through the user
 * API and marks the screen saved.
 */
package exercise.player

import android.app.Dialog
import com.pridevex.android.presentation.exercise.MakeHabitFragment

class DeleteReminderAction(
    private val fragment: MakeHabitFragment
) : Function1<Dialog, Unit> {
    override fun invoke(dialog: Dialog) {
        val viewModel = fragment.viewModel
        // Does nothing if no reminder is loaded or the reminder has no identifier, as with an
        // unsaved new one.
        viewModel.reminderLiveData.value?.let { reminder ->
            reminder.identifier?.let { id ->
                viewModel.repository.userApi.deleteReminder(viewModel.userId, id)
                viewModel.savedLiveData.postValue(true)
            }
        }
    }
}
