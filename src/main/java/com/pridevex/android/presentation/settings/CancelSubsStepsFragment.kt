/*
 * Static cancellation-steps screen whose only behavior is a back handler on backTextView; it has
 * no view model or observers.
 */
package com.pridevex.android.presentation.settings

import com.pridevex.android.databinding.FragmentCancelSubsStepsBinding
import app.inappmessage.ui.BackClickListener
import com.pridevex.android.presentation.common.view.ViewBindingFragment

class CancelSubsStepsFragment : ViewBindingFragment<FragmentCancelSubsStepsBinding>(FragmentCancelSubsStepsBinding::inflate) {

    override fun initViews() {
        binding.backTextView.setOnClickListener(BackClickListener(this))
    }
}
