package testing

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Runs [block] off the main thread while the main looper (where the stand-ins call listeners back) keeps turning. */
fun <T> await(block: suspend () -> T): T {
    val job = CoroutineScope(Dispatchers.IO).async { block() }
    val end = System.currentTimeMillis() + 10_000
    while (!job.isCompleted) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return runBlocking { job.await() }
}

/** The first value of the flow that holds. */
fun <T> Flow<T>.awaitFirst(predicate: (T) -> Boolean = { true }): T = await { first(predicate) }

/** The first value of the LiveData that holds, observed while the main looper turns. */
fun <T> androidx.lifecycle.LiveData<T>.awaitValue(predicate: (T?) -> Boolean): T? {
    var last: T? = null
    var seen = false
    val observer = androidx.lifecycle.Observer<T> { last = it; seen = true }
    observeForever(observer)
    val end = System.currentTimeMillis() + 10_000
    while (!seen || !predicate(last)) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    removeObserver(observer)
    return last
}
