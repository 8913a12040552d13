/*
 * Connects a database listener to a producer of lists. It registers a FetchListListener on the
 * paths, then suspends until the producer closes, and removes the listener at that point.
 */
package app.realtime.fetch

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun <T> ProducerScope<List<T>>.fetchListCoroutine(
    repository: BaseRemoteSource,
    paths: Array<out String>,
    keep: Boolean,
    cls: Class<T>
) {

    val listener = FetchListListener(this, repository, cls)

    repository.listen(paths, listener, keep)


    // Suspends until the collector cancels or the channel closes, and only then unregisters the
    // listener.
    awaitClose {
        repository.removeListener(paths, listener)
    }

}
