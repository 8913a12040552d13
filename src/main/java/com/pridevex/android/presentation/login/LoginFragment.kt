/*
 * Shows the sign-in or sign-up screen, depending on the navigation argument, with email, Google,
 * Apple, TikTok and Facebook options. Clicks go to LoginClickListener and LiveData results go to
 * LoginObserver, each instance told apart by an integer code. The three view models are scoped to
 * the activity, so their state is shared with the host and sibling fragments. Facebook results
 * reach the SDK only because onActivityResult forwards them to callbackManager. The callback
 * registered in onCreate is removed in onDestroy.
 */
package com.pridevex.android.presentation.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.avatar.AvatarResultListener
import app.avatar.ProfileViewModel
import com.pridevex.android.R
import com.pridevex.android.databinding.FragmentLoginBinding
import com.pridevex.android.presentation.common.model.DialogOptions
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.snackbar.Snackbar
import app.deeplink.DeepLinkViewModel
import extensions.AppUtils
import app.extensions.createDialog
import app.extensions.observeDisposable
import app.logging.LoggerProvider
import app.login.LoginClickListener
import app.login.LoginFragmentArgs
import app.login.LoginObserver
import app.login.LoginViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import util.getColorStateList

class LoginFragment : ViewBindingFragment<FragmentLoginBinding>(FragmentLoginBinding::inflate) {
    val loginViewModel by activityViewModels<LoginViewModel>()
    private val socialLoginViewModel by activityViewModels<ProfileViewModel>()
    val sessionViewModel by activityViewModels<DeepLinkViewModel>()
    val loginConfig: LoginFragmentArgs by navArgs()

    /**
     * Holds the Facebook login callbacks; it only receives results through onActivityResult below.
     */
    private val callbackManager = CallbackManager.Factory.create()

    /**
     * Lazy because getString needs an attached context; requestIdToken asks Google to include an
     * ID token for the given web client id, and requestEmail adds the email address.
     */
    private val googleSignInOptions by lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
    }
    /**
     * Built on first access; requireActivity throws if the fragment is not attached at that
     * moment.
     */
    val googleSignInClient by lazy { GoogleSignIn.getClient(requireActivity(), googleSignInOptions) }

    @JvmField val signInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AvatarResultListener(this))


    override fun initViews() {
        binding.apply {
            // Sign-up mode hides the back arrow with INVISIBLE rather than GONE, so it still takes
            // up layout space.
            if (loginConfig.isSignUp) {
                titleTextView.setText(R.string.create_account)
                withEmailTextView.setText(R.string.signup_with_email)
                subtitleTextView.visibility = View.VISIBLE
                backImageView.visibility = View.INVISIBLE
            } else {
                titleTextView.setText(R.string.login_to_acc)
                withEmailTextView.setText(R.string.login_with_email)
                subtitleTextView.visibility = View.GONE
                backImageView.visibility = View.VISIBLE
                // Each control passes a distinct number from 0 to 5 to its LoginClickListener, and
                // that number is all that differs between the instances.
                backImageView.setOnClickListener(LoginClickListener(this@LoginFragment, 0))
            }

            // TikTok login is offered only when an installed app supports the authorization activity
            val isTikTokSupported = loginViewModel.eventTracker?.isAppSupportAuthorization() == true
            // A null eventTracker makes the comparison false, so the TikTok button is hidden.
            tiktokImageButton.visibility = if (isTikTokSupported) View.VISIBLE else View.GONE

            withEmailTextView.setOnClickListener(LoginClickListener(this@LoginFragment, 1))
            googleImageButton.setOnClickListener(LoginClickListener(this@LoginFragment, 2))
            appleImageButton.setOnClickListener(LoginClickListener(this@LoginFragment, 3))
            tiktokImageButton.setOnClickListener(LoginClickListener(this@LoginFragment, 4))
            facebookImageButton.setOnClickListener(LoginClickListener(this@LoginFragment, 5))
        }
    }

    override fun initListeners() {
        // The pair is unpacked into two arguments for avatar creation; null emissions are ignored.
        loginViewModel.pendingCredentials.observeDisposable(viewLifecycleOwner) {
            if (it != null) {
                socialLoginViewModel.createAvatarIfNecessary(it.first, it.second)
            }
        }
        // Only an explicit true shows the snackbar; false and null do nothing.
        loginViewModel.loginSuccess.observeDisposable(viewLifecycleOwner) {
            if (it == true) {
                Snackbar.make(binding.root, getString(R.string.check_email), Snackbar.LENGTH_LONG).show()
            }
        }
        // Every non-null message opens a new cancellable dialog.
        loginViewModel.message.observeDisposable(viewLifecycleOwner) {
            if (it != null) {
                createDialog(
                    DialogOptions(
                        icon = AppUtils.getDrawable(requireContext(), R.drawable.ic_exclamation)
                            ?.apply { setTintList(getColorStateList(requireContext(), R.color.slate800)) },
                        description = it,
                        isCancelable = true,
                        showClose = true
                    )
                )
            }
        }
        // statusCode is observed only in sign-up mode, while isReady is observed in both modes;
        // the numbers again identify the LoginObserver instance.
        if (loginConfig.isSignUp) loginViewModel.statusCode.observe(viewLifecycleOwner, LoginObserver(this, 0))
        loginViewModel.isReady.observe(viewLifecycleOwner, LoginObserver(this, 1))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Without this forwarding, none of the Facebook callbacks registered in onCreate would
        // fire.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // LoginManager is a process-wide singleton, so this registration must be undone in
        // onDestroy, or it would keep pointing at a destroyed fragment.
        LoginManager.getInstance().registerCallback(callbackManager, object: FacebookCallback<LoginResult> {
            override fun onCancel() {
                LoggerProvider.logger.debug(TAG, "facebook:onCancel")
            }

            override fun onError(error: FacebookException) {
                LoggerProvider.logger.debug(TAG, "facebook:onError:${error.message}")

                // Shows the Facebook error text under a fixed title, in the same dialog style as
                // view model messages.
                createDialog(
                    DialogOptions(
                        icon = AppUtils.getDrawable(requireContext(), R.drawable.ic_exclamation)
                            ?.apply { setTintList(getColorStateList(requireContext(), R.color.slate800)) },
                        title = getString(R.string.facebook_error),
                        description = error.message,
                        isCancelable = true,
                        showClose = true
                    )
                )
            }

            override fun onSuccess(result: LoginResult) {
                LoggerProvider.logger.debug(TAG, "facebook:onSuccess:$result")
                // Hands the Facebook access token and the current activity to the view model,
                // which carries the login on from here.
                loginViewModel.loginWithFacebook(result?.accessToken, requireActivity())
            }
        })

        // Copied from the navigation arguments on every creation, so the view model reflects this
        // fragment's arguments.
        loginViewModel.onboardingInfo = loginConfig.info
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the registerCallback call in onCreate.
        LoginManager.getInstance().unregisterCallback(callbackManager)
    }

    companion object {
        const val requestCode = 0

        /**
         * Tag used for the Facebook debug log lines.
         */
        private const val TAG = "LoginFragment"
    }
}
