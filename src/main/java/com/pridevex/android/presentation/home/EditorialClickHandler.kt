/*
 * Handles a tap on a home editorial item. It opens the item's link through the fragment's event
 * view model. It then reports one "Tapped editorial" event, carrying the tap position and item
 * title, to the session registry, AppsFlyer and the debug logger.
 */
package com.pridevex.android.presentation.home

import app.premium.AppContextHolder
import android.net.Uri
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.presentation.home.model.HomeEditorialData
import app.logging.LoggerProvider
import org.json.JSONObject
import app.state.SessionRegistry

class EditorialClickHandler(private val receiver: HomeFragment) : (HomeEditorialData, Int) -> Unit {
    override fun invoke(data: HomeEditorialData, position: Int) {
        receiver.eventViewModel.handleDeepLink(Uri.parse(data.link))
        // The same map feeds all three sinks: it is copied into a JSONObject for the session
        // registry and passed as is to AppsFlyer.
        val eventContext = mapOf("position" to position, "name" to data.title)
        SessionRegistry.getInstance().logEvent(
            "Tapped editorial",
            JSONObject()
                .apply {
                    eventContext.forEach { put(it.key, it.value) }
                }
        )
        // AppsFlyer needs a context, so that sink is skipped while the holder has none; the other
        // two still log.
        AppContextHolder.context?.let {
            AppsFlyerLib.getInstance()
                .logEvent(
                    it,
                    "Tapped editorial",
                    eventContext
                )
        }
        LoggerProvider.logger.logDebug(
            "LOG_EVENT",
            "Tapped editorial:$eventContext"
        )
    }
}
