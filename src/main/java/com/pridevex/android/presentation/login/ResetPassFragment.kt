/*
 * Runs the password-reset screen. The email field's validation is given the send view, and clicks
 * on the back and send views go to separate handlers. The screen talks back to the previous screen
 * through a "passwordResetWithSuccess" flag in that screen's saved state. The flag is set false
 * when views are set up, and set true when the shared LoginViewModel reports success, just before
 * navigating up.
 */
package com.pridevex.android.presentation.login

import androidx.fragment.app.activityViewModels
import app.click.ViewClickHandler
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import com.google.android.material.snackbar.Snackbar
import com.pridevex.android.databinding.FragmentResetPassBinding
import extensions.observeDisposable
import app.inappmessage.ui.ClickDispatcher
import app.login.LoginViewModel
import app.util.addEmailValidation
import ui.findNavControllerOrNull
import app.ui.widget.ViewTextWatcherRegistry

class ResetPassFragment : ViewBindingFragment<FragmentResetPassBinding>(FragmentResetPassBinding::inflate) {

    /**
     * Scoped to the activity, so this instance and its loginSuccess and message streams are shared
     * with the other login fragments.
     */
    val viewModel: LoginViewModel by activityViewModels()

    override fun initViews() {
        setPasswordResetResult(false)
        binding.run{
            backImageView.setOnClickListener(ClickDispatcher(this@ResetPassFragment))
            emailEditText.addEmailValidation(ViewTextWatcherRegistry(sendResetTextView))
            sendResetTextView.setOnClickListener(ViewClickHandler(this@ResetPassFragment, binding))
        }
    }

    override fun initListeners() {
        observeDisposable(viewModel.loginSuccess, viewLifecycleOwner) {
            // The comparison with true lets a null value and false both be ignored.
            if(it == true) {
                setPasswordResetResult(true)
                findNavControllerOrNull(this)?.navigateUp()
            }
        }

        observeDisposable(viewModel.message, viewLifecycleOwner) { message ->
            message?.let {
                Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /**
     * If there is no nav controller or no previous back-stack entry, the safe calls make this do
     * nothing.
     */
    private fun setPasswordResetResult(state:Boolean) {
        findNavControllerOrNull(this)
            ?.previousBackStackEntry
            ?.savedStateHandle
            ?.set("passwordResetWithSuccess", state)
    }
}
