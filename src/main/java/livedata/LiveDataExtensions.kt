/*
 * Exposes observeWith from app.extensions under the livedata package, forwarding the call
 * unchanged.
 */
package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.extensions.observeWith as appObserveWith

fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, block: (T) -> Unit) = appObserveWith(owner, block)
