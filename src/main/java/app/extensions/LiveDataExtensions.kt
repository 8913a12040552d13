/*
 * Lifecycle-bound ways to observe LiveData: observeAll reruns one block on any source change,
 * observeDistinct handles one value then detaches, and the rest wrap the block in CallbackObserver
 * with a mode argument.
 */
package app.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.pridevex.android.presentation.common.model.DisposableValue

fun <T> MediatorLiveData<T>.observeAll(vararg liveData: LiveData<*>, block: () -> Unit) {
    for (element in liveData) {
        // The emitted value is ignored, and adding the same LiveData twice makes MediatorLiveData
        // throw, since each lambda is a new observer.
        addSource(element) {
            block()
        }
    }
}


fun <T> LiveData<out DisposableValue<T>?>.observeDisposable(
    owner: LifecycleOwner,
    block: (T) -> Unit
) = observe(owner, CallbackObserver(block, 0))


fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner, CallbackObserver(block, 1))
}


fun <T> LiveData<T>.observeDistinct(owner: LifecycleOwner, block: (T) -> Unit) {
    // The observer keeps a reference to itself so it can detach from this LiveData.
    lateinit var wrapper: Observer<T>
    // Only the first delivered value reaches block, because the observer removes itself before
    // calling it.
    wrapper = Observer { value ->
        removeObserver(wrapper)
        block(value)
    }
    observe(owner, wrapper)
}


/**
 * The JVM name avoids a clash with the extension of the same name, which compiles to the same
 * static signature.
 */
@JvmName("observeDisposableOf")
fun <T> observeDisposable(liveData: LiveData<DisposableValue<T>>, owner: LifecycleOwner, block: (T) -> Unit) =
    liveData.observeDisposable(owner, block)

/** Passes on only non-null values. */
fun <T> LiveData<T?>.observeNonNull(owner: LifecycleOwner, block: (T) -> Unit) {
    // Null values are dropped without calling block.
    observe(owner, CallbackObserver<T?>({ if (it != null) block(it) }, 1))
}

fun <T> LiveData<T>.observeNullable(owner: LifecycleOwner, block: (T) -> Unit) = observeWith(owner, block)
