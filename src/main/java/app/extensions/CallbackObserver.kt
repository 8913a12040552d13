package app.extensions

import androidx.lifecycle.Observer
import com.pridevex.android.presentation.common.model.DisposableValue

/**
 * Observer that hands values to block: kind 0 unwraps a DisposableValue and passes it on once
 * (marking it discarded), kind 1 passes every value as it is.
 */
class CallbackObserver<T>(private val block: (T) -> Unit, private val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        if (kind == 0) {
            val disposable = value as DisposableValue<T>? ?: return
            if (disposable.discarded) return
            disposable.discarded = true
            block(disposable.value)
        } else {
            block(value as T)
        }
    }
}
