package app.download2

import android.content.Context
import app.download.DownloadRegistry
import app.download.DownloadRunnable
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.Status
import com.downloader.core.Core
import com.downloader.request.DownloadRequest
import com.downloader.request.DownloadRequestBuilder
import com.downloader.utils.Utils
import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider
import java.io.File
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Manages file downloads for a list of [CacheItem]s.
 *
 * Call [startDownload] to begin fetching a list of [CacheItem]s and observe
 * per-item and aggregate status via [DownloadListener]. Call [cancelAll] to
 * cancel all in-progress downloads immediately.
 *
 * Files that already exist locally are skipped unless [CacheItem.forceDownload] is `true`.
 */
object CacheManager {
    /** Application context used to resolve the internal files directory for saved files. */
    var appContext: Context? = null

    /** `true` from [startDownload] until every item of the batch has reached a terminal state. */
    var busy = false

    /**
     * Cancels all downloads registered in [DownloadRegistry].
     *
     * Each task gets the cancelled status, its future is cancelled with interrupt,
     * and the task and its file path are handed to the executors for follow-up work.
     * All tasks are removed from the registry after cancellation.
     */
    fun cancelAll() {
        (LoggerProvider.logger as CrashlyticsLogger).logDebug("cancel")
        val instance = DownloadRegistry.getInstance()
        for (entry in instance.tasks.entries) {
            val task = entry.value ?: continue
            // status code of a cancelled task
            task.status = Status.CANCELLED
            // Passing true interrupts the download thread if the task is already running; a null
            // future is skipped.
            task.future?.cancel(true)
            Core.getInstance().executorSupplier
                .forMainThreadTasks()
                .execute(task::deliverCancelEvent)
            // Cleanup goes to the background executor, separate from the cancel callback on the
            // callback executor.
            val path = Utils.getTempPath(task.dirPath, task.fileName)
            Core.getInstance().executorSupplier
                .forBackgroundTasks()
                .execute { Utils.deleteTempFileAndDatabaseEntryInBackground(path, task.downloadId) }

            instance.tasks.remove(task.downloadId)
        }
    }

    /**
     * Checks whether all items have finished (either completed or errored).
     *
     * If all items have reached a terminal state, invokes [DownloadListener.onStatusChanged]
     * with the aggregate result and returns `true`. Otherwise returns `false`.
     *
     * @param items List of all download items in the batch.
     * @param listener Callback to notify when the state has changed.
     * @return `true` if every item is in a terminal state (FINISHED or ERROR), `false` otherwise.
     */
    fun checkAllFinished(
        items: List<CacheItem>,
        listener: DownloadListener,
    ): Boolean {
        // An item still in QUEUE or DOWNLOAD keeps the batch open, so the listener is not called
        // yet.
        val inProgress = items.any { it.state == DownloadState.QUEUE || it.state == DownloadState.DOWNLOAD }
        if (!inProgress) {
            busy = false
            // An empty list counts as finished with allError true, because all() holds when there
            // are no elements.
            val allError = items.all { it.state == DownloadState.ERROR }
            // someError excludes allError, so at most one flag is true: 3 items with 1 ERROR give
            // false/true, and 3 with 3 ERROR give true/false.
            val someError = !allError && items.any { it.state == DownloadState.ERROR }
            listener.onStatusChanged(items, allError, someError)
        }
        return !inProgress
    }

    /**
     * Starts downloading the provided list of items.
     *
     * When [allowSkip] is `true`, checks whether any item actually needs downloading
     * before proceeding. If no items require downloading (all files already exist locally),
     * returns immediately without initiating any network requests.
     *
     * Items that do not require downloading are immediately marked [DownloadState.FINISHED].
     *
     * @param items List of items to download.
     * @param listener Callback to receive status updates and completion notification.
     * @param allowSkip If `true` and nothing needs downloading, skips the batch.
     */
    fun startDownload(
        items: List<CacheItem>,
        listener: DownloadListener,
        allowSkip: Boolean,
    ) {
        busy = true
        (LoggerProvider.logger as CrashlyticsLogger).logDebug("create:$allowSkip")
        if (allowSkip) {
            // With allowSkip the listener learns up front whether any file is missing or forced;
            // if none is, no task is created and item states stay unchanged.
            val needed = items.any { needsDownload(it) }
            listener.onNeedDownload(needed)
            (LoggerProvider.logger as CrashlyticsLogger).logDebug("needDownload:$needed")
            if (!needed) {
                busy = false
                return
            }
        }
        items.forEach { item ->
            val needs = needsDownload(item)
            (LoggerProvider.logger as CrashlyticsLogger)
                .logDebug("item:$needs:${item.forceDownload}:${item.fileName}:${item.url}")
            if (needs) {
                // return@forEach skips only this item, which gets no task and keeps its state; the
                // loop goes on.
                val context = appContext ?: return@forEach
                val task =
                    DownloadRequest(
                        DownloadRequestBuilder(
                            item.url,
                            context.filesDir.absolutePath,
                            item.fileName,
                        ),
                    )
                // callback — updates item state as download results arrive
                task.onDownloadListener = ItemDownloadCallback(item, items, listener)
                // MD5 of url, directory and file name, folded to an Int by hashCode; the same
                // triple always yields the same id, which is the registry key.
                val id = "${task.url}${File.separator}${task.dirPath}${File.separator}${task.fileName}".md5().hashCode()
                val registry = DownloadRegistry.getInstance()
                task.downloadId = id
                registry.tasks[id] = task
                // status code of a newly queued task
                task.status = Status.QUEUED
                // Each new task takes the next counter value, so later tasks get larger priority
                // numbers.
                task.sequenceNumber = registry.nextId.incrementAndGet()
                // Submitting comes last, so the task already has its callback, id, registry entry
                // and priority before any download can run.
                task.future =
                    Core
                        .getInstance()
                        .executorSupplier
                        .forDownloadTasks().submit(DownloadRunnable(task))
            } else {
                // Items that exist and are not forced become FINISHED at once, so they count as
                // terminal in the check below.
                item.state = DownloadState.FINISHED
            }
        }
        // checkAllFinished runs first and may call onStatusChanged; onAllFinished then gets true
        // when no item is still in QUEUE or DOWNLOAD, e.g. every file already existed.
        listener.onAllFinished(checkAllFinished(items, listener))
    }

    // region callback
    /**
     * Download callback that updates [CacheItem.state] and triggers aggregate checks.
     *
     * @property item The item this callback is bound to.
     * @property items The full batch list, passed through to [checkAllFinished].
     * @property listener Forwarded to [checkAllFinished] when items reach a terminal state.
     */
    class ItemDownloadCallback(
        private val item: CacheItem,
        private val items: List<CacheItem>,
        private val listener: DownloadListener,
    ) : OnDownloadListener {
        override fun onError(message: Error?) {
            (LoggerProvider.logger as CrashlyticsLogger).logDebug("onError:${item.url}")
            // State is set before the check so this item counts as terminal; the error is logged
            // afterwards, and only when a message exists.
            item.state = DownloadState.ERROR
            checkAllFinished(items, listener)
            (message?.serverErrorMessage ?: message?.connectionException?.message)?.let {
                (LoggerProvider.logger as CrashlyticsLogger).logError(Exception(it))
            }
        }

        override fun onDownloadComplete() {
            (LoggerProvider.logger as CrashlyticsLogger).logDebug("onDownloadComplete:${item.url}")
            // Marked terminal before the check so the last completing item triggers the aggregate
            // notification.
            item.state = DownloadState.FINISHED
            checkAllFinished(items, listener)
        }
    }

    // endregion

    // region helpers
    /**
     * True if [item] should be downloaded:
     * - [CacheItem.forceDownload] is `true`, or
     * - The target file does not exist in [appContext]'s files directory.
     */
    private fun needsDownload(item: CacheItem): Boolean {
        // A forced item is downloaded without looking at the file system.
        if (item.forceDownload) return true
        val path = appContext?.filesDir?.absolutePath
        // With a null appContext the parent is null, and File resolves fileName against the
        // working directory.
        return !File(path, item.fileName).exists()
    }

    /**
     * Computes the MD5 hash of this string and returns it as a lowercase hex string.
     * Used to convert a download key into a stable integer task ID.
     */
    private fun String.md5(): String =
        try {
            // Every Java platform must provide MD5, so this lookup is not expected to fail.
            val digest = MessageDigest.getInstance("MD5")
            val bytes = digest.digest(toByteArray(Charsets.UTF_8))
            val sb = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                // Masking turns the signed byte into 0..255, e.g. -1 becomes 255, written as ff.
                val i = b.toInt() and 0xff
                // Values below 16 get a leading zero so each byte adds exactly two digits, giving
                // 32 characters for the 16-byte digest.
                if (i < 0x10) sb.append("0")
                sb.append(Integer.toHexString(i))
            }
            sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("NoSuchAlgorithmException", e)
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException("UnsupportedEncodingException", e)
        }

    // endregion
}
