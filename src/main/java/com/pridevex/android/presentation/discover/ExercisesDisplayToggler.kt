/*
 * Flips the exercises section's expanded flag in the view model on each invocation.
 */
package com.pridevex.android.presentation.discover

import discover.DiscoverViewModel
import kotlinx.coroutines.flow.update

class ExercisesDisplayToggler(private val viewModel: DiscoverViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.exercisesExpanded.update { it.not() }
    }
}
