/*
 * Downloads the media of the exercises list for offline use and reports the outcome through a
 * LiveData of cache states. prepareCache first sets the state to running. Then, in a coroutine, it
 * collects every sound, animation, voice and video file into required cache items, removes
 * duplicates, and passes them to CacheManager with a listener. The listener maps the reported
 * status to a connection error, unavailable error or success state. The exercises list must be set
 * before prepareCache is called, because the coroutine reads it when it runs.
 */
package app.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.launchCoroutine
import app.download2.CacheItem
import app.download2.CacheManager
import app.download2.DownloadListener
import app.logging.LoggerProvider
import com.pridevex.android.presentation.common.model.CacheableMediaState
import com.pridevex.android.presentation.common.model.DownloadConnectionError
import com.pridevex.android.presentation.common.model.DownloadRunning
import com.pridevex.android.presentation.common.model.DownloadSuccess
import com.pridevex.android.presentation.common.model.UiExerciseData
import com.pridevex.android.presentation.common.model.UnavailableError
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException

class OfflineAccessViewModel : ViewModel() {

    private val cacheStateLazy = lazy {
        MutableLiveData<CacheableMediaState>()
    }

    /**
     * The state holder is created on first access, and later reads return the same instance.
     */
    val cacheState get() = cacheStateLazy.value

    var exercises: List<UiExerciseData> = emptyList()

    fun prepareCache() {
        // Uses value rather than postValue, so prepareCache must be called on the main thread.
        cacheState.value = DownloadRunning
        viewModelScope.launchCoroutine {
            val items = mutableListOf<CacheItem>()
            exercises.forEach {
                it.sounds.forEach { sound ->
                    items += CacheItem(
                        fileUrl = sound.fileUrl,
                        cacheFile = sound.cachedFile,
                        isRequired = true
                    )
                }
                it.animations.forEach { animation ->
                    items += CacheItem(
                        fileUrl = animation.fileUrl,
                        cacheFile = animation.cachedFile,
                        isRequired = true
                    )
                }
                it.voices.forEach { voice ->
                    items += CacheItem(
                        fileUrl = voice.fileUrl,
                        cacheFile = voice.cachedFile,
                        isRequired = true
                    )
                }
                // An exercise without a cached video file skips only the video entry, because its
                // other media were already added above. When the cached file is set, videoUrl must
                // be non-null, or the !! throws.
                val videoUrlCachedFile = it.videoUrlCachedFile ?: return@forEach
                items += CacheItem(
                    fileUrl = it.videoUrl!!,
                    cacheFile = videoUrlCachedFile,
                    isRequired = true
                )
            }

            // Stops if the ViewModel was cleared while the list was being built, so no download
            // starts.
            if (!isActive) {
                throw CancellationException()
            }

            // The listener captures this coroutine's scope, so its isActive checks still reflect
            // that coroutine when callbacks arrive later.
            val listener = object : DownloadListener {
                override fun onStatusChanged(
                    items: List<CacheItem>,
                    connectionError: Boolean,
                    unavailable: Boolean
                ) {
                    LoggerProvider.logger.logDebug(
                        "CACHE",
                        "onComplete:$connectionError:$unavailable"
                    )
                    // When both flags are set, the connection error takes precedence over
                    // unavailable.
                    when {
                        connectionError -> cacheState.postValue(DownloadConnectionError)
                        unavailable -> cacheState.postValue(UnavailableError)
                        else -> cacheState.postValue(
                            DownloadSuccess
                        )
                    }
                }

                override fun onAllFinished(allCompleted: Boolean) {
                    // Stop the remaining downloads once the launching scope is no longer active
                    if (!isActive && !allCompleted) {
                        LoggerProvider.logger.logDebug("CACHE", "cancel:afterFinishEnqueue")
                        CacheManager.cancelAll()
                    }
                }

                override fun onNeedDownload(needDownload: Boolean) = Unit
            }
            // Exercises share media files; each file is fetched once, as two tasks writing one
            // temp file fail.
            CacheManager.startDownload(
                items.distinctBy { it.fileName },
                listener,
                false
            )
        }
    }
}
