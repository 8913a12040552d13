/*
 * Password-change screen: the go button's ClickDispatcher receives the fragment and its binding. A
 * fragment-scoped ChangePasswordViewModel signals passwordChanged to a StepCallback and emits
 * messages shown as Snackbars.
 */
package com.pridevex.android.presentation.settings

import androidx.fragment.app.viewModels
import com.pridevex.android.databinding.FragmentChangePassBinding
import app.click.ClickDispatcher
import app.extensions.observeDisposable
import app.inappmessage.ui.BackClickListener
import app.observer.StepCallback
import app.settings.ChangePasswordViewModel
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import com.google.android.material.snackbar.Snackbar

class ChangePasswordFragment : ViewBindingFragment<FragmentChangePassBinding>(FragmentChangePassBinding::inflate) {
    val viewModel by viewModels<ChangePasswordViewModel>()

    override fun initViews() {
        binding.backImageView.setOnClickListener(BackClickListener(this))
        binding.goTextView.setOnClickListener(ClickDispatcher(this, binding))
    }

    override fun initData() {
        // Observed with the fragment as owner, so it spans the fragment's lifecycle rather than
        // only its view's.
        viewModel.passwordChanged.observe(this, StepCallback(this))
    }

    override fun initListeners() {
        // A null message shows nothing; a non-null one is handed to Snackbar.make as is, without
        // getString.
        viewModel.messages.observeDisposable(viewLifecycleOwner) { msg ->
            msg?.let {
                Snackbar.make(
                    binding.root,
                    msg,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }
}
