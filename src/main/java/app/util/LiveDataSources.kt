package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Adds every source to this mediator; any emission of any of them calls onChanged. */
fun <T> MediatorLiveData<T>.addSources(sources: Array<out LiveData<*>>, onChanged: () -> Unit) {
    sources.forEach { addSource(it) { onChanged() } }
}
