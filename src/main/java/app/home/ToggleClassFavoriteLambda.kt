/*
 * Toggles a class's favorite state in the store, then logs a favorited or unfavorited event with
 * the class's id, title, total time and breaths to the session registry, AppsFlyer and the
 * Crashlytics debug log. If the toggle throws PremiumSubscriptionRequiredException, no event is
 * logged and the home destination becomes the paywall.
 */
package app.home

import com.appsflyer.AppsFlyerLib
import com.pridevex.android.domain.exception.PremiumSubscriptionRequiredException
import com.pridevex.android.domain.model.classes.ClassData
import com.pridevex.android.presentation.common.model.disposable
import com.pridevex.android.presentation.home.model.HomeDestination
import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider
import app.premium.AppContextHolder
import app.state.SessionRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import org.json.JSONObject

class ToggleClassFavoriteLambda(
    private val viewModel: HomeViewModel,
    private val unfavorite: Boolean,
    private val classData: ClassData,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // The toggle runs first, so a throw here skips all three logging calls.
            viewModel.store.value.toggle(unfavorite, classData.identifier)
            val eventName =
                if (unfavorite) {
                    "Unfavorited Class"
                } else {
                    "Favorited Class"
                }
            val props =
                mapOf(
                    "content id" to classData.identifier,
                    "content name" to classData.title,
                    "context" to "From Swipe Action in Home",
                    "total duration" to classData.totalTime,
                    "total breaths" to classData.totalBreaths,
                )

            SessionRegistry.getInstance().logEvent(eventName, JSONObject().apply {
                props.forEach { (k, v) -> put(k, v) }
            })

            // AppsFlyer is skipped when no app context is held; the other two sinks still receive
            // the event.
            AppContextHolder.context?.let { ctx ->
                AppsFlyerLib.getInstance().logEvent(ctx, eventName, props)
            }
            (LoggerProvider.logger as CrashlyticsLogger).logDebug("LOG_EVENT", "$eventName:$props")
        } catch (e: PremiumSubscriptionRequiredException) {
            // Replaces any pending destination with the paywall.
            viewModel.destinationFlow.update { HomeDestination.Paywall.disposable() }
        }
    }
}
