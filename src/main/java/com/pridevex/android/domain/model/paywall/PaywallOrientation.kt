/*
 * Lists the two layout orientations a paywall can take.
 */
package com.pridevex.android.domain.model.paywall

enum class PaywallOrientation {
    VERTICAL, HORIZONTAL
}
