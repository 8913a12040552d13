/*
 * Inflates the wizard layout with no parent and binds it, which gives WizardFragment's base class
 * a factory from LayoutInflater to binding.
 */
package com.pridevex.android.presentation.onboarding

import android.view.LayoutInflater
import com.pridevex.android.R
import com.pridevex.android.databinding.FragmentWizardBinding

object WizardBindingInflater : (LayoutInflater) -> FragmentWizardBinding {
    override fun invoke(inflater: LayoutInflater): FragmentWizardBinding {
        return FragmentWizardBinding.bind(inflater.inflate(R.layout.fragment_wizard, null, false))
    }
}
