/*
 * Reacts to welcome pager selection by moving the dot indicator to the chosen page and sending one
 * event name to three logs: the session registry, AppsFlyer and the Crashlytics debug log.
 */
package app.onboarding

import androidx.viewpager2.widget.ViewPager2
import com.pridevex.android.databinding.FragmentWelcomeBinding
import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider
import app.premium.AppContextHolder
import app.state.SessionRegistry
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.presentation.onboarding.WelcomeFragment

/**
 * Moves the page indicator and logs an event whenever a welcome page is selected.
 *
 * @see [ViewPager2]
 * @see [FragmentWelcomeBinding]
 */
class WelcomePageListener(private val fragment: WelcomeFragment) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val binding = fragment.binding
        binding.welcomeDotIndicatorView.setCurrent(position)

        // Positions are zero-based, so swiping to the third page logs "Welcome Screen Scrolled to
        // 2".
        val eventName = "Welcome Screen Scrolled to $position"
        SessionRegistry.instance.logEvent(eventName, null)
        // When no context is held, only the AppsFlyer event is skipped; the session and
        // Crashlytics logs still run.
        AppContextHolder.context?.let {
            AppsFlyerLib.getInstance().logEvent(it, eventName, emptyMap())
        }
        (LoggerProvider.logger as CrashlyticsLogger).logDebug("LOG_EVENT", eventName)
    }

}
