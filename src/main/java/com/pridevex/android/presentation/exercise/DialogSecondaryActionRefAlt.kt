package com.pridevex.android.presentation.exercise

import android.app.Dialog

/**
 * Bound reference to the fragment's secondary dialog action.
 */
class DialogSecondaryActionRefAlt(
    private val receiver: ExercisePlayerFragment,
) : (Dialog) -> Unit {

    /**
     * The dialog argument is ignored; only the fragment's secondary action runs.
     */
    override fun invoke(dialog: Dialog) {
        receiver.closeScreen()
    }
}
