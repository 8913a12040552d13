/*
 * Dialog callback that ignores the dialog and sends the purchase fragment back to the paywall.
 */
package com.pridevex.android.presentation.paywall

import android.app.Dialog

class PurchaseDialogHandler(private val purchaseFragment: PurchaseFragment) : (Dialog) -> Unit {
    override fun invoke(p1: Dialog) {
                purchaseFragment.navigateToPaywall()
            }
}
