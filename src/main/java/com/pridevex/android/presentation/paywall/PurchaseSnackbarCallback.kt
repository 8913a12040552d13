/*
 * Snackbar callback that sends the purchase fragment back to the paywall once the snackbar goes
 * away.
 */
package com.pridevex.android.presentation.paywall

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class PurchaseSnackbarCallback(private val purchaseFragment: PurchaseFragment) : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            /**
             * The event code is not checked, so timeout, swipe and action dismissals all navigate.
             */
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                purchaseFragment.navigateToPaywall()
            }
        }
