/*
 * Sets the fragment's downloadDialog field to null whenever it is invoked.
 */
package com.pridevex.android.presentation.exercise

class DismissCallbackRefAlt(
    private val receiver: ExercisePlayerFragment,
) : () -> Unit {

    override fun invoke() {
        receiver.downloadDialog = null
    }
}
