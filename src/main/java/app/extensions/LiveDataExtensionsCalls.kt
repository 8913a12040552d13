package app.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** The observe helpers of LiveDataExtensions.kt, called as LiveDataExtensions.observe(liveData, owner) { }. */
object LiveDataExtensions {
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) = liveData.observeWith(owner, block)
}
