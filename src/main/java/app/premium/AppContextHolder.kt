/*
 * Keeps the application context in two fields and forwards analytics calls to the SessionRegistry
 * instance, converting Kotlin maps into JSONObject payloads.
 */
package app.premium

import android.content.Context
import app.state.SessionRegistry
import org.json.JSONObject

/**
 * Holds the application context (set in PrideVexApp.onCreate) and sends app-level events to the
 * event client.
 */
object AppContextHolder {

    var context: Context? = null
        @JvmStatic get
        set(value) {
            // Setting context also sets appContext, but writing appContext directly leaves context
            // unchanged.
            field = value
            appContext = value
        }

    @JvmField
    var appContext: Context? = null

    /**
     * Both this and instance read appContext, not context.
     */
    val appContextOrNull: Context? get() = appContext

    val instance: Context? get() = appContext

    @JvmStatic
    fun trackEvent(name: String) = SessionRegistry.getInstance().logEvent(name, null)

    /**
     * Sends the map as user properties through setUserProperties, not as an event.
     */
    @JvmStatic
    fun trackEvents(properties: Map<String, Any?>) = setUserProperties(properties)

    @JvmStatic
    fun setUserProperties(properties: Map<String, Any?>) =
        SessionRegistry.getInstance().setUserProperties(JSONObject(properties))

    /**
     * Logs the same Purchase event as trackPurchase, but with internal_name, which may be null, in
     * place of api.
     */
    @JvmStatic
    fun logPurchase(item_id: String, price: Double, currency: String, internalFlowEnabledValues: String?) =
        SessionRegistry.getInstance().logEvent(
            "Purchase",
            JSONObject(mapOf("item_id" to item_id, "price" to price, "currency" to currency, "internal_name" to internalFlowEnabledValues))
        )

    @JvmStatic
    fun trackPurchase(sku: String, price: Double, currency: String, purchaseApi: String) =
        SessionRegistry.getInstance().logEvent(
            "Purchase",
            JSONObject(mapOf("item_id" to sku, "price" to price, "currency" to currency, "api" to purchaseApi))
        )
}
