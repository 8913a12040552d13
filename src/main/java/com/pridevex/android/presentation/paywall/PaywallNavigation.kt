package com.pridevex.android.presentation.paywall

import androidx.fragment.app.Fragment
import app.navigation.AppNavDirections
import util.findNavControllerOrNull
import util.navigateWithSlideAnimations

/** Event name logged when a paywall variant is shown. */
const val PaywallViewPath = "Viewed Paywall"

/** Opens the url in the app's web view screen. */
fun Fragment.navigateToUrl(url: String) {
    findNavControllerOrNull()?.navigateWithSlideAnimations(AppNavDirections.ToPrideVexWebViewDirections().setUrl(url))
}
