/*
 * Deletes a scheduled item from the home cache, then reports the deletion as one analytics event
 * to the session registry, to AppsFlyer when an app context is set, and to the Crashlytics debug
 * log.
 */
package app.home

import com.appsflyer.AppsFlyerLib
import com.pridevex.android.domain.model.ScheduleItemType
import com.pridevex.android.domain.model.ScheduledItemData
import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider
import app.premium.AppContextHolder
import app.premium.KeyBuilder
import app.state.SessionRegistry
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class DeleteScheduledItemLambda(
    private val viewModel: HomeViewModel,
    private val scheduledItem: ScheduledItemData,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.cache.value.delete(scheduledItem)

        // Only an Exercise item of type REMINDER is reported as a habit; every other item,
        // including exercises of other types, is reported as Deleted Today.
        val eventName =
            if (scheduledItem is ScheduledItemData.Exercise && scheduledItem.type == ScheduleItemType.REMINDER) "Deleted Habit" else "Deleted Today"

        val props = mapOf("context" to "From Swipe Action in Home")

        SessionRegistry.getInstance().logEvent(eventName, JSONObject().apply {
            props.forEach { (k, v) -> put(k, v) }
        })

        AppContextHolder.context?.let { ctx ->
            AppsFlyerLib.getInstance().logEvent(ctx, eventName, props)
        }
        (LoggerProvider.logger as CrashlyticsLogger).logDebug("LOG_EVENT", KeyBuilder.buildKey(eventName, ":", props))
    }
}
