/*
 * Keeps the wizard progress bar at one more than the selected page and logs that page's "viewed"
 * event. An event is logged only when the bar's value changes. The event name is read from the
 * fragment view model's logEvents at its current pageIndexState, not from the pager position.
 */
package app.onboarding

import androidx.viewpager2.widget.ViewPager2
import com.pridevex.android.databinding.FragmentWizardBinding
import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider
import app.premium.AppContextHolder
import app.state.SessionRegistry
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.presentation.onboarding.WizardFragment

/**
 * Logs the viewed wizard step when the selected page changes and updates the progress bar.
 *
 * @see [WizardViewModel.pageIndex]
 * @see [SessionRegistry]
 * @see [LoggerProvider]
 */
class WizardPageListener(
    private val binding: FragmentWizardBinding,
    private val fragment: WizardFragment
) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // The bar counts pages rather than indexes: position 0 gives progress 1 and position 4
        // gives 5.
        val progressMax = position + 1
        // The check runs before the assignment below, so reselecting a page whose progress is
        // already shown logs nothing.
        if (binding.wizardProgressBar.progress != progressMax) {
            val viewModel = fragment.viewModel
            // pageIndexState must lie within logEvents (0 to 4), or this lookup throws.
            val eventName = viewModel.logEvents[viewModel.pageIndexState.value].viewed
            SessionRegistry.instance.logEvent(eventName, null)
            AppContextHolder.context?.let {
                AppsFlyerLib.getInstance().logEvent(it, eventName, emptyMap())
            }
            (LoggerProvider.logger as CrashlyticsLogger).logDebug("LOG_EVENT", eventName)
        }
        // The bar is set after the check so that the next callback compares against this page.
        binding.wizardProgressBar.progress = progressMax

    }

}
