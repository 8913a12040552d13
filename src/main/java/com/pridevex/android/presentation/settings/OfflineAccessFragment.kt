/*
 * Shows the offline-access screen, where the user can start downloading exercises for offline use
 * and sees the result. Exercises arrive from the activity-scoped ContentViewModel and are handed
 * to a fragment-scoped OfflineAccessViewModel. That view model's cacheState then drives the
 * screen: the button and progress bar, an error dialog, or a short success message. Both error
 * dialogs share one callback that calls prepareCache again. All CacheManager work is cancelled
 * when the fragment is destroyed.
 */
package com.pridevex.android.presentation.settings

import android.app.Dialog
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.pridevex.android.R
import com.pridevex.android.databinding.FragmentOfflineAccessBinding
import com.pridevex.android.presentation.common.model.CacheStateNone
import com.pridevex.android.presentation.common.model.DialogOptions
import com.pridevex.android.presentation.common.model.DownloadConnectionError
import com.pridevex.android.presentation.common.model.DownloadRunning
import com.pridevex.android.presentation.common.model.DownloadSuccess
import com.pridevex.android.presentation.common.model.UnavailableError
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import app.download2.CacheManager
import extensions.AppUtils
import app.extensions.LiveDataExtensions
import app.extensions.createDialog
import app.inappmessage.ui.ClickDispatcher
import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider
import app.settings.OfflineAccessClickListener
import app.settings.OfflineAccessViewModel
import app.deeplink.ContentViewModel

class OfflineAccessFragment : ViewBindingFragment<FragmentOfflineAccessBinding>(FragmentOfflineAccessBinding::inflate) {

    /**
     * Scoped to the activity, so this is the same ContentViewModel instance that other fragments
     * of the activity obtain through activityViewModels.
     */
    private val offlineViewModel by activityViewModels<ContentViewModel>()
    /**
     * Scoped to this fragment, so its exercises and cacheState are dropped when the fragment is
     * destroyed.
     */
    val cacheViewModel by viewModels<OfflineAccessViewModel>()

    override fun initViews() {
        binding.successMessageTextView.setOnClickListener(
            ClickDispatcher(binding)
        )

        // The text starts with two spaces. The span over index 0..1 replaces the first space with
        // the check icon, and the second space separates the icon from the message.
        binding.successMessageTextView.text =
            SpannableString("  " + getString(R.string.download_success))
                .apply {
                    // Icon bounds are a square of this many pixels on each side. For example, a
                    // dimension of 16 px gives bounds (0, 0, 16, 16).
                    val size =
                        requireContext().resources.getDimensionPixelSize(R.dimen.offlineSuccessMessageSize)
                    val drawable =
                        AppUtils.getDrawable(requireContext(), R.drawable.ic_small_check)
                    drawable?.setBounds(0, 0, size, size)

                    // The non-null assertion throws here if the drawable could not be loaded, even
                    // though setBounds above tolerated null.
                    setSpan(
                        ImageSpan(drawable!!, ImageSpan.ALIGN_BOTTOM),
                        0, 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                }


        // Each clickable view gets the fragment plus a distinct integer, here 0 and 1, which the
        // listener receives.
        binding.backImageView.setOnClickListener(
            OfflineAccessClickListener(this, 0)
        )
        binding.downloadTextView.setOnClickListener(
            OfflineAccessClickListener(this, 1)
        )
    }

    override fun initListeners() {
        // Hand the shared exercise list over to the cache view model
        LiveDataExtensions.observe(offlineViewModel.exercisesUi, viewLifecycleOwner) { list ->
            with(binding) {
                cacheViewModel.apply {
                    // Null entries are dropped before storing. Resetting cacheState on every
                    // emission returns the screen to idle and clears any earlier error or success
                    // state.
                    exercises = list.filterNotNull()
                    cacheState.value = CacheStateNone
                }
            }
        }

        // Runs on every cacheState change. The first block sets the button and progress bar, and
        // the second reacts to the terminal states.
        LiveDataExtensions.observe(cacheViewModel.cacheState, viewLifecycleOwner) { state ->
            with(binding) {
                if (state is DownloadRunning) {
                    downloadProgressbar.visibility = View.VISIBLE
                    downloadTextView.apply {
                        // Disabling the button while the download runs stops a second tap from
                        // starting another download at the same time.
                        isEnabled = false
                        text = getString(R.string.downloading)
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the progress bar's space in the layout, so
                    // other views do not shift when it toggles.
                    downloadProgressbar.visibility = View.INVISIBLE
                    downloadTextView.apply {
                        isEnabled = true
                        text = getString(R.string.download)
                    }
                }

                if (state is UnavailableError) {
                    createDialog(
                        DialogOptions(
                            AppUtils.getDrawable(requireContext(), R.drawable.ic_unavailable),
                            getString(R.string.unavailable),
                            getString(R.string.unavailable_error_description),
                            getString(R.string.try_again),
                            getString(R.string.cancel),
                            ::mainActionCallback
                        )
                    )
                } else if (state is DownloadConnectionError) {
                    createDialog(
                        DialogOptions(
                            AppUtils.getDrawable(requireContext(), R.drawable.ic_connection_error),
                            getString(R.string.connection_error),
                            getString(R.string.connection_error_description),
                            getString(R.string.try_again),
                            getString(R.string.cancel),
                            ::mainActionCallback
                        )
                    )
                } else if (state is DownloadSuccess) {
                    successMessageTextView.visibility = View.VISIBLE
                    // The success message is shown for 2000 ms (2 seconds), then hidden by a
                    // runnable posted to the view itself.
                    successMessageTextView.postDelayed(
                        { successMessageTextView.visibility = View.INVISIBLE },
                        2000
                    )
                }
            }
        }
    }

    /**
     * Shared by both error dialogs, so either error path calls prepareCache on the view model
     * whose cacheState the observer above watches.
     */
    private fun mainActionCallback(dialog: Dialog) {
        cacheViewModel.prepareCache()
    }

    override fun onDestroy() {
        (LoggerProvider.logger as CrashlyticsLogger).logDebug("CACHE", "cancel:cancelPrepare")
        // Runs on fragment destruction, not view destruction, so cache work is not cancelled when
        // only the view is recreated.
        CacheManager.cancelAll()
        super.onDestroy()
    }

    companion object
}
