package app.deeplink

import app.download2.CacheItem
import app.download2.CacheManager
import app.download2.DownloadListener
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class DownloadFileCoroutine(private val url: String, private val fileName: String) {

    /**
     * Suspends until the first status callback and returns true unless that callback reports
     * failure. The completed flag and the later callbacks are not consulted.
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
        override fun onStatusChanged(items: List<CacheItem>, completed: Boolean, failed: Boolean) {
            cont.resume(!failed)
        }

        override fun onAllFinished(completed: Boolean) {}

        override fun onNeedDownload(needed: Boolean) {}
    }
}
