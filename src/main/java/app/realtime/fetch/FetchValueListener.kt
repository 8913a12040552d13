/*
 * Turns each snapshot into one nullable T for the producer by decoding the whole Gson tree after
 * the repository's version filter has been called on it.
 */
package app.realtime.fetch

import app.logging.LoggerProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

internal class FetchValueListener<T>(
    private val producer: ProducerScope<T?>,
    private val repository: BaseRemoteSource,
    private val cls: Class<T>
) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        // A cancelled listen publishes null, just as a failed conversion does.
        producer.trySend(null)
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // Unlike the list and map listeners, this one does the conversion inside the launched
        // coroutine on the repository's scope, and any exception there is logged and produces
        // null.
        repository.scope.launch {
            try {
                val deser = Gson()

                val rootJsonElement = deser.toJsonTree(dataSnapshot.value)
                repository.filterByVersion(rootJsonElement, null)
                producer.trySend(deser.fromJson(rootJsonElement, cls))
            } catch (e: Exception) {
                LoggerProvider.logger.error("CONVERSION_ERROR", e.message.toString())
                producer.trySend(null)
            }
        }
    }
}
