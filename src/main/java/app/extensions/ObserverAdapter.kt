/*
 * Forwards each collected value to the optional callback first, then emits it into the
 * LiveDataScope.
 */
package app.extensions

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.FlowCollector

class ObserverAdapter<T>(
        private val onChanged: ((T?) -> Unit)?,
        private val liveData: LiveDataScope<T?>
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        onChanged?.invoke(value)
        liveData.emit(value)
    }
}
