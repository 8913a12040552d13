/*
 * Inflates the FragmentPurchaseBinding that PurchaseFragment passes to its ViewBindingFragment
 * base as the binding factory.
 */
package com.pridevex.android.presentation.paywall

import android.view.LayoutInflater
import com.pridevex.android.databinding.FragmentPurchaseBinding

object PurchaseBindingInflater: (LayoutInflater) -> FragmentPurchaseBinding {
    override fun invoke(p1: LayoutInflater): FragmentPurchaseBinding =
        FragmentPurchaseBinding.inflate(p1)
}
