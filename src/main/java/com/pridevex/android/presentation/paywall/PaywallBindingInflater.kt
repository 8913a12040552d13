/*
 * Inflates the FragmentPaywallBinding that PaywallFragment hands to its ViewBindingFragment base
 * as the binding factory.
 */
package com.pridevex.android.presentation.paywall

import android.view.LayoutInflater
import com.pridevex.android.databinding.FragmentPaywallBinding

object PaywallBindingInflater: (LayoutInflater) -> FragmentPaywallBinding {
    override fun invoke(p1: LayoutInflater) =
        FragmentPaywallBinding.inflate(p1)
}
