/*
 * Shows the subscription-cancellation menu, where each of four text views gets its own click
 * handler. Two handlers are the same listener class given different action indices, and the other
 * two receive the fragment and its binding. A ManageSubsViewModel passes success to a
 * StepCallback. It also emits error string resource ids, which appear as short Snackbars.
 */
package com.pridevex.android.presentation.settings

import androidx.fragment.app.viewModels
import com.pridevex.android.databinding.FragmentCancelSubsBinding
import app.click.ClickDispatcher
import app.click.ViewClickHandler
import app.extensions.observeDisposable
import app.observer.StepCallback
import app.settings.CancelSubsClickListener
import app.settings.ManageSubsViewModel
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import com.google.android.material.snackbar.Snackbar

class CancelSubsFragment : ViewBindingFragment<FragmentCancelSubsBinding>(FragmentCancelSubsBinding::inflate) {
    /**
     * Created by viewModels() with this fragment as owner, so it is not shared with the other
     * cancellation fragments.
     */
    val viewModel by viewModels<ManageSubsViewModel>()

    override fun initViews() {
        // The second argument selects which action the listener runs.
        binding.backTextView.setOnClickListener(CancelSubsClickListener(this, 0))
        binding.notUsingTextView.setOnClickListener(ViewClickHandler(this,binding))
        binding.expensiveTextView.setOnClickListener(ClickDispatcher(this,binding))
        binding.otherTextView.setOnClickListener(CancelSubsClickListener(this, 1))
    }

    override fun initData() {
        // Uses the fragment itself as lifecycle owner, while the error observer below uses
        // viewLifecycleOwner.
        viewModel.successLiveData.observe(this, StepCallback(this))

    }

    override fun initListeners() {
        viewModel.errorLiveData.observeDisposable(viewLifecycleOwner) { resId ->
            resId?.let { Snackbar.make(binding.root, getString(it), Snackbar.LENGTH_SHORT).show() }
        }
    }
}
