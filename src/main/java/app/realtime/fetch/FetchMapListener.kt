/*
 * Turns each snapshot into a map from child key to decoded T. The value becomes a Gson tree, the
 * repository's version filter is called on it, and each object entry is decoded separately.
 */
package app.realtime.fetch

import app.logging.LoggerProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

internal class FetchMapListener<T : Any>(
    private val producer: ProducerScope<Map<String, T>>,
    private val repository: BaseRemoteSource,
    private val cls: Class<T>
) : ValueEventListener {


    override fun onCancelled(error: DatabaseError) {
        // Cancellation publishes an empty map instead of closing the channel.
        producer.trySend(emptyMap())
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val deser = Gson()
        val rootJsonElement = deser.toJsonTree(dataSnapshot.value)
        repository.filterByVersion(rootJsonElement, null)
        val map = when (rootJsonElement) {
            is JsonObject -> rootJsonElement.asJsonObject.entrySet().mapNotNull {
                try {

                    val key = it.key.toString()
                    val obj = it.value
                    val value = deser.fromJson(obj, cls)

                    key to value
                } catch (e: Exception) {
                    LoggerProvider.logger.e(e.message.toString())
                    null
                }
            }.toMap()
            else -> emptyMap()
        }
        // The send runs in a coroutine on the repository's scope, not inside the callback.
        repository.scope.launch {
            producer.trySend(map)
        }

    }

}
