/*
 * Dialog callback that ignores the dialog and runs the paywall fragment's close navigation.
 */
package com.pridevex.android.presentation.paywall

import android.app.Dialog

class PaywallDialogCloseHandler(private val paywallFragment: PaywallFragment) : (Dialog) -> Unit {
    override fun invoke(p1: Dialog) {
            paywallFragment.navigateOnClose()
        }
}
