/*
 * Returns the same fragment on every call, serving as an owner producer.
 */
package com.pridevex.android.presentation.settings

import androidx.fragment.app.Fragment

class FaqListFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
