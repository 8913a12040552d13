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
  override fun onAllFinished(interrupted: Boolean) = Unit

  /**
   * Every status change is logged and handed to the UI scope. finished is passed as hasError and
   * interrupted as isUnavailable.
   */
  override fun onStatusChanged(items: List<CacheItem>, finished: Boolean, interrupted: Boolean) {
    val message = "onComplete:$finished:$interrupted"
    LoggerProvider.logger.logDebug(message)

    viewModel.viewModelScope.launchUi {
      CacheCompletionContinuation(
        hasError = finished,
        viewModel = viewModel,
        isUnavailable = interrupted
      ).run()
    }
  }
}
