/*
 * Dialog callback that opens the contact-us destination with slide animations from the paywall
 * fragment's navigation controller; when that controller is null it does nothing, and the dialog
 * is unused.
 */
package com.pridevex.android.presentation.paywall

import android.app.Dialog
import app.navigation.AppNavDirections
import util.navigateWithSlideAnimations

class PaywallDialogNavigationHandler(private val paywallFragment: PaywallFragment) : (Dialog) -> Unit {
    override fun invoke(p1: Dialog) {
                val paywallNavController = paywallFragment.navController
                paywallNavController?.let {
                    val contactUsDeepLink = AppNavDirections.toContactUsDirections()
                    it.navigateWithSlideAnimations(contactUsDeepLink)
                }
            }
}
