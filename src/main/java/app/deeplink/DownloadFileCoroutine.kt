/*
 * Wraps CacheManager's callback-based download of a single file in a suspending call. download
 * starts a one-item batch with a ResultListener and suspends until that listener resumes the
 * continuation with a success flag.
 */
package app.deeplink

import app.download2.CacheItem
import app.download2.CacheManager
import app.download2.DownloadListener
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class DownloadFileCoroutine(private val url: String, private val fileName: String) {

    /**
     * Suspends until the status callback of the finished batch and returns true unless the item
     * failed. Later callbacks are ignored.
     */
    suspend fun download(): Boolean {
        return suspendCancellableCoroutine { cont ->
            CacheManager.startDownload(
                listOf(CacheItem(url, fileName, false)),
                ResultListener(cont),
                false
            )
        }
    }

    private class ResultListener(private val cont: CancellableContinuation<Boolean>) :
        DownloadListener {
        override fun onStatusChanged(items: List<CacheItem>, allError: Boolean, someError: Boolean) {
            // The isActive guard keeps a second callback, or one arriving after cancellation, from
            // resuming the continuation again, which would throw. Example: allError false and
            // someError true yields false.
            if (cont.isActive) cont.resume(!allError && !someError)
        }

        /**
         * Only onStatusChanged decides the result, so the other callbacks do nothing.
         */
        override fun onAllFinished(completed: Boolean) {}

        override fun onNeedDownload(needed: Boolean) {}
    }
}
