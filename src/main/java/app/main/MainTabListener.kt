/*
 * Handles tab selection on the main screen. It writes the selected position into the fragment's
 * tab view model, then reports a named event to the session registry, to AppsFlyer when an
 * application context is held, and to the debug log. Reselection and unselection do nothing.
 */
package app.main

import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider
import app.premium.AppContextHolder
import app.state.SessionRegistry
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.presentation.main.MainFragment
import com.google.android.material.tabs.TabLayout

/**
 * Switches the main screen page on tab selection and logs which tab was viewed
 */
class MainTabListener(private val mainFragment: MainFragment) : TabLayout.OnTabSelectedListener {

    /**
     * No action is taken in this override or in onTabUnselected.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            val position = tab.position
            val fragment = mainFragment
            fragment.tabViewModel.tabState.value = position
            // Position 0 is reported as favorites; every other position, not only 1, is reported
            // as recent.
            val title = if (position == 0) {
                "Viewed Favorites"
            } else {
                "Viewed Recent"
            }
            SessionRegistry.getInstance().recordEvent(
                title, null
            )
            val context = AppContextHolder.context
            // AppsFlyer needs a context, so that report is skipped when the holder has none, while
            // the other two still run.
            if (context != null) {
                AppsFlyerLib.getInstance().logEvent(
                    context,
                    title, emptyMap()
                )
            }
            with(LoggerProvider.getLogger() as CrashlyticsLogger) {
                logDebug("LOG_EVENT", title)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
}
