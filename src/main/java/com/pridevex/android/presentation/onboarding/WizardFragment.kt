/*
 * Runs the onboarding wizard as a horizontal pager that the user cannot swipe, backed by an
 * adapter that shares the fragment's view model. Page changes update the binding through
 * WizardPageListener, and page-index changes go to StepCallback. A result whose first value is
 * true sends the user to the login destination with the collected onboarding info.
 */
package com.pridevex.android.presentation.onboarding

import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import callbacks.StepCallback
import com.pridevex.android.R
import com.pridevex.android.databinding.FragmentWizardBinding
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import com.pridevex.android.presentation.onboarding.model.OnboardingInfo
import app.extensions.observeDisposable
import app.onboarding.WizardPageListener
import app.onboarding.WizardViewModel
import app.navigation.AppNavDirections
import onboarding.WizardAdapter
import util.findNavControllerOrNull
import util.navigateTo

class WizardFragment : ViewBindingFragment<FragmentWizardBinding>(
    WizardBindingInflater,
) {
    val viewModel: WizardViewModel by viewModels()

    override fun initViews() {
        binding.wizardViewPager.run {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // With user input turned off, the pager changes page only when code sets the current
            // item.
            isUserInputEnabled = false

            registerOnPageChangeCallback(
                WizardPageListener(
                    binding = binding,
                    fragment = this@WizardFragment,
                ),
            )

            adapter = WizardAdapter(wizardViewModel = viewModel)
        }

        binding.wizardProgressBar.max = 6
    }

    override fun initData() {
        viewModel.result.observeDisposable(this) {
            // A null result or a false first value does nothing. Otherwise the second value must
            // be an OnboardingInfo for the cast to succeed.
            if (it?.first == true) {
                findNavControllerOrNull()?.navigateTo(
                    directions = AppNavDirections.ToLoginDirections(it.second as OnboardingInfo, true),
                    appDestination = R.id.WizardFragment,
                )
            }
        }
    }

    override fun initListeners() {
        viewModel.pageIndex.observe(viewLifecycleOwner, StepCallback(fragment = this))
    }
}
