/*
 * Turns each value-event snapshot into a list of T for the producer. The raw value becomes a Gson
 * tree, the repository's version filter is called on it, and each array item is then decoded
 * separately.
 */
package app.realtime.fetch

import app.logging.LoggerProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.JsonArray
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

internal class FetchListListener<T>(
    private val producer: ProducerScope<List<T>>,
    private val repository: BaseRemoteSource,
    private val cls: Class<T>
) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        // A cancelled listen publishes an empty list instead of closing the channel, so collectors
        // receive no error.
        producer.trySend(emptyList())
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val deser = Gson()

        val rootJsonElement = deser.toJsonTree(dataSnapshot.value)

        // The return value is ignored, and the same tree is read right after this call.
        repository.filterByVersion(rootJsonElement, null)

        val list = when (rootJsonElement) {
            is JsonArray -> rootJsonElement.asJsonArray.mapNotNull {
                try {
                    deser.fromJson(it, cls)
                } catch (e: Exception) {
                    LoggerProvider.logger.e(e.message.toString())
                    null
                }
            }
            else -> emptyList()

        }

        // The send runs in a coroutine on the repository's scope, not inside the listener
        // callback.
        repository.scope.launch {
            producer.trySend(list)
        }

    }

}
