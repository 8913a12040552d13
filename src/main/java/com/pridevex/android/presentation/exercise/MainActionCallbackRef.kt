/*
 * Ignores the dialog it is given and runs PrepareCacheContinuation on the fragment's view model.
 */
package com.pridevex.android.presentation.exercise

import android.app.Dialog
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import exercise.player.PrepareCacheContinuation

class MainActionCallbackRef(
    private val receiver: ExercisePlayerFragment,
) : (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        val viewModel = receiver.viewModel
        // Launching in viewModelScope on Dispatchers.IO keeps this work off the main thread and
        // cancels it when the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) { PrepareCacheContinuation(viewModel).run() }
    }
}
