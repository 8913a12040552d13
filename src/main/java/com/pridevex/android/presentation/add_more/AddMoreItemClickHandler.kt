package com.pridevex.android.presentation.add_more

import app.navigation.AppNavDirections
import app.util.findNavControllerOrNull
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
            is PracticeAction.Paywall -> fragment.findNavControllerOrNull()?.navigateToPaywall(action.context, false)
            is PracticeAction.Exercise -> fragment.findNavControllerOrNull()?.navigate(
                AppNavDirections.toCreateReminderDirections(action.context, true, action.exerciseId, null, null)
            )
            is PracticeAction.Clazz -> fragment.findNavControllerOrNull()?.navigate(
                AppNavDirections.toCreateReminderDirections(action.context, true, null, action.classId, null)
            )
            else -> Unit
        }
    }
}
