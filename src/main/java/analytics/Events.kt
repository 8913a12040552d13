package analytics

import app.state.SessionRegistry
import org.json.JSONObject

/** Sends an event with its properties to the app's event client. */
fun logEvent(name: String, properties: Map<String, Any?>? = null) =
    SessionRegistry.getInstance().logEvent(name, properties?.let { JSONObject(it) })
