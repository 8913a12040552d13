/*
 * Forwards a dialog's dismissal to navigateOnClose on the given LegacyPaywallFragment.
 */
package com.pridevex.android.presentation.paywall

import android.app.Dialog

class LegacyPaywallDismissListener(val fragment: LegacyPaywallFragment): (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) = fragment.navigateOnClose()
}
