package com.pridevex.android.presentation.paywall

import android.app.Dialog
import app.navigation.AppNavDirections
import util.findNavControllerOrNull
import util.navigateWithSlideAnimations

class PurchaseNavigationHandler(private val purchaseFragment: PurchaseFragment) : (Dialog) -> Unit {
    override fun invoke(p1: Dialog) {
                // Contact us opens above main, so back from it leads where the error's OK path ends
                purchaseFragment.navigateToMain()
                // The controller comes from the fragment itself; when it is null the contact-us
                // screen is not opened.
                val paywallNavController = purchaseFragment.findNavControllerOrNull()
                paywallNavController?.let {
                    val contactUsDeepLink = AppNavDirections.toContactUsDirections()
                    it.navigateWithSlideAnimations(contactUsDeepLink)
                }
            }
}
