/*
 * Shows the welcome screen: a horizontal pager of welcome pages with a three-dot indicator, a
 * get-started button and an existing-account link. The two clickable views share
 * WelcomeClickListener, and the integer passed with the fragment tells them apart. Page changes go
 * to WelcomePageListener, and the view model's visibility changes go to StepCallback.
 */
package com.pridevex.android.presentation.onboarding

import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.core.text.toSpanned
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import callbacks.StepCallback
import com.pridevex.android.R
import com.pridevex.android.databinding.FragmentWelcomeBinding
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import app.onboarding.WelcomeClickListener
import app.onboarding.WelcomePageListener
import app.onboarding.WelcomeViewModel
import onboarding.WelcomeAdapter
import util.applyColorSpan

class WelcomeFragment : ViewBindingFragment<FragmentWelcomeBinding>(
    WelcomeBindingInflater,
) {
    val viewModel: WelcomeViewModel by viewModels()

    override fun initViews() {
        binding.existingTextView.setOnClickListener(WelcomeClickListener(this, 1))

        // Only the appended log-in part gets the color span, because the span is applied to that
        // piece before it is added to the builder.
        binding.existingTextView.text = SpannableStringBuilder(getString(R.string.existing_account))
            .append(
                SpannableString(getString(R.string.log_in)).apply {
                    applyColorSpan(R.color.slate800, requireContext())
                },
            ).toSpanned()

        binding.welcomeViewPager.run {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL

            registerOnPageChangeCallback(
                WelcomePageListener(this@WelcomeFragment),
            )

            adapter = WelcomeAdapter()
        }

        // The dot count is fixed here at 3 and is not read from the adapter.
        binding.welcomeDotIndicatorView.setDots(dots = 3, position = 0)

        binding.getStartedTextView.setOnClickListener(WelcomeClickListener(this, 0))
    }

    override fun initListeners() {
        viewModel.visibleLiveData.observe(
            this,
            StepCallback(fragment = this),
        )
    }
}
