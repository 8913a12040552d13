/*
 * Shows the settings screen: every option row is wired to a SettingsClickListener that gets this
 * fragment and a distinct integer. Both view models are obtained through activityViewModels, so
 * they are the instances shared with other fragments of the same activity. Subscription updates
 * are delivered to a SubscriptionObserver bound to this fragment.
 */
package com.pridevex.android.presentation.settings

import androidx.fragment.app.activityViewModels
import com.pridevex.android.databinding.FragmentSettingsBinding
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import observers.SubscriptionObserver
import app.settings.SettingsClickListener
import app.deeplink.ContentViewModel
import app.deeplink.ExerciseShareHelper
import app.deeplink.SessionViewModel

class SettingsFragment : ViewBindingFragment<FragmentSettingsBinding>(FragmentSettingsBinding::inflate) {

    val settingsViewModel by activityViewModels<ContentViewModel>()
    val accountViewModel by activityViewModels<SessionViewModel>()

    /**
     * Created on first access rather than at construction, because requireContext() throws while
     * the fragment is not attached to a context.
     */
    val client: ExerciseShareHelper by lazy {
        ExerciseShareHelper(requireContext())
    }

    /**
     * The integers 0 through 11 are each used exactly once across the twelve rows. They are not
     * assigned in the order the rows are wired here.
     */
    override fun initViews() {
        binding.offlineTextView.setOnClickListener(
            SettingsClickListener(this, 0)
        )
        binding.closeTextView.setOnClickListener(
            SettingsClickListener(this, 3)
        )
        binding.logoutTextView.setOnClickListener(
            SettingsClickListener(this, 4)
        )
        binding.getProTextView.setOnClickListener(
            SettingsClickListener(this, 5)
        )
        binding.changePassTextView.setOnClickListener(
            SettingsClickListener(this, 6)
        )
        binding.shareTextView.setOnClickListener(
            SettingsClickListener(this, 7)
        )
        binding.aboutMeTextView.setOnClickListener(
            SettingsClickListener(this, 8)
        )
        binding.manageSubsTextView.setOnClickListener(
            SettingsClickListener(this, 9)
        )
        binding.contactTextView.setOnClickListener(
            SettingsClickListener(this, 10)
        )
        binding.faqsTextView.setOnClickListener(
            SettingsClickListener(this, 11)
        )

        binding.privacyTextView.setOnClickListener(
            SettingsClickListener(this, 1)
        )

        binding.termsTextView.setOnClickListener(
            SettingsClickListener(this, 2)
        )

        // The version label is a fixed literal, assigned each time the views are initialised.
        binding.versionTextView.text = "9.0"

    }

    override fun initListeners() {
        // Observed with viewLifecycleOwner, so the observer stops when the view is destroyed and
        // is added again when the view is recreated.
        settingsViewModel.subscriptionLiveData.observe(viewLifecycleOwner, SubscriptionObserver(this))
    }

    companion object
}
