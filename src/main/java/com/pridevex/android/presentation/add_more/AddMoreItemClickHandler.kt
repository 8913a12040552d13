package com.pridevex.android.presentation.add_more

import app.navigation.AppNavDirections
import ui.findNavControllerOrNull
import app.util.navigateToPaywall
import com.pridevex.android.presentation.common.model.PracticeAction
import com.pridevex.android.presentation.common.model.PracticeItemContent

/**
 * A picked exercise or class opens Create Reminder for it, from Add More; a locked one opens the
 * paywall. A missing NavController does nothing.
 */
class AddMoreItemClickHandler(private val fragment: AddMoreFragment) : ((PracticeItemContent) -> Unit) {

    override fun invoke(item: PracticeItemContent) {
        when (val action = item.action) {
            is PracticeAction.Paywall -> findNavControllerOrNull(fragment)?.navigateToPaywall(action.context, false)
            is PracticeAction.Exercise -> findNavControllerOrNull(fragment)?.navigate(
                AppNavDirections.toCreateReminderDirections(action.context, true, action.exerciseId, null, null)
            )
            is PracticeAction.Clazz -> findNavControllerOrNull(fragment)?.navigate(
                AppNavDirections.toCreateReminderDirections(action.context, true, null, action.classId, null)
            )
            else -> Unit
        }
    }
}
