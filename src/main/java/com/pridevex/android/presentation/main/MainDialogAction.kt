/*
 * Acts as a dialog callback that sends the owning fragment to the contact-us screen with slide
 * animations.
 */
package com.pridevex.android.presentation.main

import android.app.Dialog
import app.navigation.AppNavDirections
import app.util.findNavControllerOrNull
import app.util.navigateWithSlideAnimations

class MainDialogAction(private val fragment: MainFragment) : Function1<Dialog, Unit> {
    override fun invoke(dialog: Dialog) {
        // Nothing happens when no nav controller is found, and the dialog itself is never used.
        fragment.findNavControllerOrNull()?.apply {
            navigateWithSlideAnimations(AppNavDirections.toContactUsDirections())
        }
    }
}
