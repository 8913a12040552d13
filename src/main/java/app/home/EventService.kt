package app.home

import app.state.SessionRegistry
import org.json.JSONObject

/** Records an event with its properties in the app's event client. */
object EventService {
    @JvmStatic
    fun recordEvent(name: String, properties: Map<String, Any?>? = null) =
        SessionRegistry.getInstance().logEvent(name, properties?.let { JSONObject(it) })
}
