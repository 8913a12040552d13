/*
 * Wires the subscription screen's back, contact-us and cancel controls to ManageSubsClickListener
 * instances. Each one receives this fragment and the number 0, 1 or 2. The screen keeps no
 * view-model state or observers of its own.
 */
package com.pridevex.android.presentation.settings

import com.pridevex.android.presentation.common.view.ViewBindingFragment
import com.pridevex.android.databinding.FragmentManageSubsBinding
import app.settings.ManageSubsClickListener

class ManageSubsFragment : ViewBindingFragment<FragmentManageSubsBinding>(ManageSubsInflater) {

    // One listener class serves all three views; the number selects the action
    override fun initViews(): Unit = with(binding) {
        backImageView.setOnClickListener(ManageSubsClickListener(this@ManageSubsFragment, 0))
        contactUsTextView.setOnClickListener(ManageSubsClickListener(this@ManageSubsFragment, 1))
        cancelTextView.setOnClickListener(ManageSubsClickListener(this@ManageSubsFragment, 2))
    }
}
