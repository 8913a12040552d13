/*
 * Flips the classes section's expanded flag in the view model on each invocation.
 */
package com.pridevex.android.presentation.discover

import discover.DiscoverViewModel
import kotlinx.coroutines.flow.update

class ClassesDisplayToggler(private val viewModel: DiscoverViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.classesExpanded.update { it.not() }
    }
}
