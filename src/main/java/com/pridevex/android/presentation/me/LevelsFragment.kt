/*
 * Shows the levels screen. It installs the toolbar as the activity's action bar with an up arrow
 * that acts as back. It then renders each levels emission from an activity-scoped view model into
 * a Compose view.
 */
package com.pridevex.android.presentation.me

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import app.deeplink.ContentViewModel
import app.deeplink.ContentViewModelState
import app.deeplink.Step
import com.pridevex.android.databinding.FragmentLevelsBinding
import com.pridevex.android.presentation.common.view.ViewBindingFragment

class LevelsFragment : ViewBindingFragment<FragmentLevelsBinding>(FragmentLevelsBinding::inflate) {
    private val viewModel by activityViewModels<ContentViewModel>()

    override fun initViews() {
        activity?.let {
            // Toolbar setup only runs under an AppCompatActivity; other hosts get no action bar or
            // navigation listener.
            if (it is AppCompatActivity) {
                val toolbar = requireBinding().levelsToolbar
                it.setSupportActionBar(toolbar)

                it.supportActionBar?.run {
                    setDisplayHomeAsUpEnabled(true)
                }

                toolbar.setNavigationOnClickListener {
                    // Going through the back dispatcher lets registered back callbacks run before
                    // the default back handling.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    override fun initListeners() {
        // Every emission is wrapped as ShowExistingData, so the waiting and loading branches in
        // update are never reached from here.
        viewModel.levelsUi.observe(viewLifecycleOwner) { update(ContentViewModelState(Step.ShowExistingData(it))) }
    }

    private fun update(state: ContentViewModelState) {
        when(state.levelsStep) {
            is Step.WaitingForInput -> {

            }
            is Step.Loading -> {

            }
            is Step.ShowExistingData -> {
                requireBinding().levelsComposeView.setContent(app.me.UiLevelsScreen((state.levelsStep as Step.ShowExistingData).levels))

            }
        }
    }
}
