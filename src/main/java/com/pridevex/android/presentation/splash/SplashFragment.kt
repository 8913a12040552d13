/*
 * Runs the splash screen by starting the view model's startup work when the fragment is created
 * and telling it when the logo animation stops. It then navigates to whatever destination the view
 * model's deep-link check returns for the host activity's intent. Two observed events can trigger
 * that navigation: a navigation event that must carry a navigate flag, and a startup event that
 * navigates on any emission.
 */
package com.pridevex.android.presentation.splash

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pridevex.android.databinding.FragmentSplashBinding
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import app.avatar.ProfileViewModel
import splashmodel.SplashViewModel

class SplashFragment : ViewBindingFragment<FragmentSplashBinding>(
    FragmentSplashBinding::inflate
) {
    private val splashViewModel by viewModels<SplashViewModel>()
    private val sharedViewModel by activityViewModels<ProfileViewModel>()
    override fun initData() {
        // The fragment itself is the owner here, so this observer follows the fragment's
        // lifecycle, not the view's.
        splashViewModel.navigationEvent.observe(this) {
            if (it.navigate) {
                splashViewModel.interceptPushNotificationDeepLink(activity?.intent)?.let { findNavController().navigate(it) }
            }
        }
    }

    override fun initListeners() {
        // Any emission navigates, regardless of its payload. A null destination from the deep-link
        // check means nothing happens.
        splashViewModel.startupEvent.observe(viewLifecycleOwner) {
            splashViewModel.interceptPushNotificationDeepLink(activity?.intent)?.let { findNavController().navigate(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        splashViewModel.startUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val animatorListener = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
                // NO-OP
            }

            override fun onAnimationEnd(animation: Animator?) {
                splashViewModel.delayNavComplete()
            }

            // Cancel is treated like end, so the view model hears of completion either way.
            override fun onAnimationCancel(animation: Animator?) {

                splashViewModel.delayNavComplete()
            }

            override fun onAnimationStart(animation: Animator?) {
                // NO-OP
            }
        }
        binding.logoLottieAnimationView.addAnimatorListener(animatorListener)
    }
}
