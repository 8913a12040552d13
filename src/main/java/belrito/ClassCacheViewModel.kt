/*
 * Holds the list of media whose files are being cached and publishes the download state to
 * observers. cacheItems turns the media into cache items, starts a download through CacheManager
 * and maps the listener's callbacks onto cacheStateFlow, which cacheState exposes as LiveData. The
 * state starts as CacheStateNone, and each call that is not skipped replaces the previous batch.
 */
package belrito

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.download2.CacheItem
import app.download2.CacheManager
import app.download2.DownloadListener
import app.logging.LoggerProvider
import com.pridevex.android.domain.model.classes.CacheableMedia
import com.pridevex.android.presentation.common.model.CacheStateNone
import com.pridevex.android.presentation.common.model.CacheableMediaState
import com.pridevex.android.presentation.common.model.DownloadConnectionError
import com.pridevex.android.presentation.common.model.DownloadRunning
import com.pridevex.android.presentation.common.model.DownloadSuccess
import com.pridevex.android.presentation.common.model.UnavailableError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Dispatchers

class ClassCacheViewModel : ViewModel() {
    /**
     * Only the listener built in cacheItems writes this, and each update sets a fixed state object
     * whatever the old value was.
     */
    private val cacheStateFlow = MutableStateFlow<CacheableMediaState>(CacheStateNone)

    val cacheState: LiveData<CacheableMediaState> =
        cacheStateFlow.asLiveData(
            context = Dispatchers.IO,
        )

    /**
     * Last list passed to a cacheItems call that was not skipped. It is set before the download
     * starts, so a repeat call with the same items is skipped.
     */
    var cachedMedia: List<CacheableMedia> = emptyList()

    fun cacheItems(items: List<CacheableMedia>, force: Boolean) {
        // Compares the lists as sets, so order and duplicates are ignored: [a, b] matches [b, a,
        // a]. Two empty lists also match, which leaves the state unchanged.
        if (!force && cachedMedia.containsAll(items) && items.containsAll(cachedMedia)) {
            LoggerProvider.logger.logDebug("ClassCacheHelper", "areSameItems")
            return
        }

        CacheManager.cancelAll()

        val cacheItems = items.map { item ->
            CacheItem(item.fileUrl, item.cachedFile, false)
        }
        cachedMedia = items

        val downloadListener = object : DownloadListener {
            override fun onStatusChanged(items: List<CacheItem>, connectionError: Boolean, unavailable: Boolean) {
                LoggerProvider.logger.logDebug("ClassCacheHelper", "onComplete:$connectionError:$unavailable")
                // A connection error takes precedence over unavailable when both are set, and
                // neither flag means success.
                if (connectionError) {
                    cacheStateFlow.update { DownloadConnectionError }
                } else if (unavailable) {
                    cacheStateFlow.update { UnavailableError }
                } else {
                    cacheStateFlow.update { DownloadSuccess }
                }
            }

            override fun onNeedDownload(needDownload: Boolean) {
                LoggerProvider.logger.logDebug("ClassCacheHelper", "beforeEnqueue:$needDownload")
                if (needDownload) {
                    cacheStateFlow.update { DownloadRunning }
                } else {
                    cacheStateFlow.update { DownloadSuccess }
                }
            }

            override fun onAllFinished(finished: Boolean) {
                LoggerProvider.logger.logDebug("ClassCacheHelper", "afterFinishEnqueue:$finished")
            }
        }

        CacheManager.startDownload(cacheItems, downloadListener, true)
    }
}
