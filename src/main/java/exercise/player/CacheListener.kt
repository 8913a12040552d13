package exercise.player

import androidx.lifecycle.viewModelScope
import app.coroutines.launchUi
import app.download2.CacheItem
import app.download2.DownloadListener
import app.logging.LoggerProvider

class CacheListener(val viewModel: ExercisePlayerViewModel) : DownloadListener {
  /**
   * Only status changes are acted on here; the other callbacks do nothing.
   */
  override fun onNeedDownload(needDownload: Boolean) = Unit
  override fun onAllFinished(skipCompleted: Boolean) = Unit

  /**
   * Every status change is logged and handed to the UI scope. connectionError is passed as hasError
   * and unavailable as isUnavailable.
   */
  override fun onStatusChanged(items: List<CacheItem>, connectionError: Boolean, unavailable: Boolean) {
    val message = "onComplete:$connectionError:$unavailable"
    LoggerProvider.logger.logDebug(message)

    viewModel.viewModelScope.launchUi {
      CacheCompletionContinuation(
        hasError = connectionError,
        viewModel = viewModel,
        isUnavailable = unavailable
      ).run()
    }
  }
}
