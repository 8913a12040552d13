/*
 * Inflates the welcome layout with no parent and binds it, which gives the fragment base class a
 * factory from LayoutInflater to binding.
 */
package com.pridevex.android.presentation.onboarding

import android.view.LayoutInflater
import com.pridevex.android.R
import com.pridevex.android.databinding.FragmentWelcomeBinding

object WelcomeBindingInflater : (LayoutInflater) -> FragmentWelcomeBinding {
    override fun invoke(inflater: LayoutInflater): FragmentWelcomeBinding {
        return FragmentWelcomeBinding.bind(inflater.inflate(R.layout.fragment_welcome, null, false))
    }
}
