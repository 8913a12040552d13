/*
 * Opens the paywall for the fragment's context argument, passing false; nothing happens without a
 * navigation controller.
 */
package com.pridevex.android.presentation.exercise

import util.findNavControllerOrNull
import util.navigateToPaywall

class ContextDisplayAction(
    private val fragment: ExercisePlayerFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.findNavControllerOrNull()?.let {
            val id = fragment.args.context
            it.navigateToPaywall(id, false)
        }
    }
}
