/*
 * Hosts the sign-in/sign-up screen. Its mode comes from navigation arguments. It observes the
 * activity-shared LoginViewModel for pending credentials, which go to ProfileViewModel's avatar
 * check, and for loading, readiness and messages. Loading and readiness go to SignInUpObserver
 * instances told apart by an integer. When the view is created, it consumes the
 * "passwordResetWithSuccess" flag that ResetPassFragment writes into this entry's saved state.
 */
package com.pridevex.android.presentation.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.avatar.ProfileViewModel
import com.pridevex.android.R
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import com.google.android.material.snackbar.Snackbar
import com.pridevex.android.databinding.FragmentSignInUpBinding
import app.deeplink.DeepLinkViewModel
import extensions.observeDisposable
import app.login.LoginViewModel
import app.login.SignInUpArgs
import app.login.SignInUpClickListener
import app.login.SignInUpObserver
import util.findNavControllerOrNull

class SignInUpFragment : ViewBindingFragment<FragmentSignInUpBinding>(FragmentSignInUpBinding::inflate) {

    val viewModel : LoginViewModel by activityViewModels()
    private val authViewModel : ProfileViewModel by activityViewModels()
    val modeViewModel: DeepLinkViewModel by activityViewModels()

    private val navArgs by navArgs<SignInUpArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is in onCreate, so it runs once per fragment instance rather than on every view
        // recreation.
        with(navArgs) {
            viewModel.setLoading(isSignUp())
        }
    }

    override fun initViews(){
        with(binding){
            // The integer argument tells the listener instances apart: 0 for the back view, 1 for
            // the reset-password view.
            backImageView.setOnClickListener(SignInUpClickListener(this@SignInUpFragment, 0))
            // The mode switch is shown only in sign-up mode and removed from layout otherwise.
            switchModeTextView.visibility = if(navArgs.isSignUp()) View.VISIBLE else View.GONE
            resetPasswordTextView.setOnClickListener(SignInUpClickListener(this@SignInUpFragment, 1))
        }
    }
    override fun initListeners(){
        observeDisposable(viewModel.pendingCredentials, viewLifecycleOwner){
            // Null credentials are skipped; the pair is destructured as user id, then photo URL.
            it?.let {(userId, photoUrl) -> authViewModel.createAvatarIfNecessary(userId, photoUrl) }
        }
        // Readiness below uses the same observer class with 1, and loading uses 0.
        viewModel.loading.observe(viewLifecycleOwner, SignInUpObserver(this@SignInUpFragment, 0))

        observeDisposable(viewModel.message, viewLifecycleOwner) { message ->
            message?.let {
                Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
            }
        }

        viewModel.isReady.observe(viewLifecycleOwner, SignInUpObserver(this@SignInUpFragment, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removing the key both reads and clears it, so the notice shows only once per reset. If
        // the stored value is true, a snackbar is shown. If it is false, takeIf turns it into null
        // and nothing shows. If the key is absent, for example on first entry, remove yields null
        // and nothing shows.
        findNavControllerOrNull()
            ?.currentBackStackEntry
            ?.savedStateHandle
            ?.remove<Boolean>("passwordResetWithSuccess")
            ?.takeIf {forceMode ->
                forceMode
            }
            ?.let { forceMode ->
                if(forceMode) Snackbar.make(binding.root, getString(R.string.check_email), Snackbar.LENGTH_LONG).show()
            }

    }

    companion object {
        const val defaultCode = 0
    }
}
