/*
 * Connects a database listener to a producer of single nullable values. It registers a
 * FetchValueListener on the paths, suspends, and unregisters it when the producer closes.
 */
package app.realtime.fetch

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun <T> ProducerScope<T?>.fetchValueCoroutine(
    repository: BaseRemoteSource,
    paths: Array<out String>,
    keep: Boolean,
    cls: Class<T>
) {

    val listener = FetchValueListener(this, repository, cls)

    repository.listen(paths, listener, keep)


    awaitClose {
        repository.removeListener(paths, listener)
    }

}
