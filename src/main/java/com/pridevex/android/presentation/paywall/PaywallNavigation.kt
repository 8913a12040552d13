package com.pridevex.android.presentation.paywall

import androidx.fragment.app.Fragment
import app.navigation.AppNavDirections
import com.pridevex.android.R
import util.findNavControllerOrNull
import util.navigateWithSlideAnimations

/** Event name logged when a paywall variant is shown. */
const val PaywallViewPath = "Viewed Paywall"

/** Opens the url (the terms' or the privacy policy's) in the app's web view screen, under the title Settings gives it. */
fun Fragment.navigateToUrl(url: String) {
    val title = getString(if (url == getString(R.string.url_terms_of_use)) R.string.terms_use else R.string.privacy_policy)
    findNavControllerOrNull()?.navigateWithSlideAnimations(AppNavDirections.ToPrideVexWebViewDirections().setUrl(url).setTitle(title))
}
