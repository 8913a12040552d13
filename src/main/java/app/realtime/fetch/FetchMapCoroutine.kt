/*
 * Connects a database listener to a producer of string-keyed maps. It registers a FetchMapListener
 * on the paths, suspends, and removes the listener when the producer closes.
 */
package app.realtime.fetch

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun <T : Any> ProducerScope<Map<String, T>>.fetchMapCoroutine(
    repository: BaseRemoteSource,
    paths: Array<out String>,
    keep: Boolean,
    cls: Class<T>
) {


    val listener = FetchMapListener(this, repository, cls)

    repository.listen(paths, listener, keep)

    awaitClose {
        repository.removeListener(paths, listener)
    }
}
