/*
 * Handles clicks on the habit editing screen using the action code given at construction. Code 0
 * navigates up, 1 asks for confirmation before deleting, 2 saves through the view model, and any
 * other code toggles a week day.
 */
package exercise.player

import android.view.View
import app.extensions.showCustomDialog
import app.usecase.findNavControllerOrNull
import com.pridevex.android.R
import com.pridevex.android.domain.model.legacy.WeekDay
import com.pridevex.android.presentation.common.model.DialogOptions
import com.pridevex.android.presentation.exercise.MakeHabitFragment

internal class MakeHabitClickListener(
  private val fragment: MakeHabitFragment,
  private val action: Int,
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (action) {
      // Close button
      0 -> {
        // If the fragment has no NavController, the safe call makes the click do nothing.
        fragment.findNavControllerOrNull()?.navigateUp()
      }

      // Delete button: asks for confirmation first
      1 -> {
        fragment.run {
          showCustomDialog(DialogOptions(
            null,
            resources.getString(R.string.remove_habit),
            resources.getString(R.string.remove_habit_confirmation),
            resources.getString(R.string.remove),
            resources.getString(R.string.cancel),
            DeleteReminderAction(fragment)
          ))
        }
      }

      // Save button
      2 -> {
        fragment.viewModel.save()
      }

      // Week day buttons, tagged with their WeekDay
      else -> {
        // Any view with an action other than 0, 1 or 2 must carry a WeekDay tag, or the cast below
        // throws ClassCastException.
        view.isSelected = !view.isSelected
        fragment.viewModel.toggleDay(view.tag as WeekDay)
      }
    }
  }
}
