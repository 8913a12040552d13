/*
 * Toggles the current class's favorite state on the view model's scope, then reports the change as
 * an analytics event to the session registry and AppsFlyer. On a premium-required failure it sets
 * the loading state instead and reports nothing.
 */
package belrito

import androidx.lifecycle.viewModelScope
import app.logging.LoggerProvider
import app.premium.AppContextHolder
import app.state.SessionRegistry
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.domain.exception.PremiumSubscriptionRequiredException
import com.pridevex.android.presentation.common.model.disposable
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

fun ClassOverviewViewModel.toggleFavorite() {
    viewModelScope.launch {
        try {
            // Gets the current selection, which may be null, and the class id. If classIdState is
            // null, the resulting NullPointerException is not handled by the catch below.
            favoritesRepository.value.toggle(
                favoriteLive.value?.isSelected,
                classIdState.value!!
            )

            // isSelected true gives the unfavorite event, while false or null gives the favorite
            // one.
            val eventName: String = if (favoriteLive.value?.isSelected ==
                true
            ) "Unfavorited Class" else "Favorited Class"
            val params = trackingState.value.orEmpty()
            val jsonObject = JSONObject()
            for ((key, value) in params) {
                jsonObject.put(key, value)
            }
            SessionRegistry.getInstance().logEvent(eventName, jsonObject)

            // AppsFlyer receives the raw map and is skipped when no app context is held.
            AppContextHolder.appContext?.let {
                AppsFlyerLib.getInstance().logEvent(
                    it,
                    eventName,
                    params
                )
            }
            LoggerProvider.logger.logDebug("LOG_EVENT", "$eventName:$params")
        } catch (e: PremiumSubscriptionRequiredException) {
            // Signals that a premium subscription is required for favorites
            loadingState.update { disposable(true) }
        }
    }
}
