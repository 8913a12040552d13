/*
 * Collects the flow into the LiveDataScope through ObserverAdapter, suspending until the flow
 * completes.
 */
package app.extensions

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T>.ToLiveDataContinuation(
    liveDataScope: LiveDataScope<T?>,
    onChanged: ((T?) -> Unit)?
) {
    collect(ObserverAdapter(onChanged, liveDataScope))
}
