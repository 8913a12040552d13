/*
 * Second cancellation screen: back and description clicks go to listener objects, and a
 * fragment-scoped ManageSubsViewModel hands success to a StepCallback. Each non-null error
 * resource id becomes a short Snackbar.
 */
package com.pridevex.android.presentation.settings

import androidx.fragment.app.viewModels
import com.pridevex.android.databinding.FragmentCancelSubsOtherBinding
import app.click.ViewClickHandler
import app.extensions.observeDisposable
import app.inappmessage.ui.BackClickListener
import app.observer.StepCallback
import app.settings.ManageSubsViewModel
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import com.google.android.material.snackbar.Snackbar

class CancelSubsOtherFragment :
    ViewBindingFragment<FragmentCancelSubsOtherBinding>(FragmentCancelSubsOtherBinding::inflate) {
    val viewModel by viewModels<ManageSubsViewModel>()

    override fun initViews() {
        binding.backTextView.setOnClickListener(BackClickListener(this))
        binding.descTextView.setOnClickListener(ViewClickHandler(this, binding))
    }

    override fun initData() {
        viewModel.successLiveData.observe(this, StepCallback(this))
    }

    override fun initListeners() {
        // A null id shows nothing; a non-null id goes through getString, so it must name a string
        // resource.
        viewModel.errorLiveData.observeDisposable(viewLifecycleOwner) { resId ->
            resId?.let { Snackbar.make(binding.root, getString(it), Snackbar.LENGTH_SHORT).show() }
        }
    }
}
