/*
 * Turns the download outcome reported by the cache listener into UI state. A connection error is
 * posted before unavailability is considered; only when neither is set are sound and voice
 * durations read from their cached files and success posted. The animation check below runs after
 * any of these outcomes.
 */
package exercise.player

import com.pridevex.android.presentation.common.model.DownloadConnectionError
import com.pridevex.android.presentation.common.model.DownloadSuccess
import com.pridevex.android.presentation.common.model.UnavailableError
import com.pridevex.android.presentation.common.model.disposable
import java.io.File

/**
 * Continuation for handling cache completion
 */
class CacheCompletionContinuation(
  val hasError: Boolean,
  val viewModel: ExercisePlayerViewModel,
  val isUnavailable: Boolean
) {
  fun run() {
    if (hasError) {
        viewModel.downloadStateLiveData.postValue(DownloadConnectionError)
    } else if (isUnavailable) {
        viewModel.downloadStateLiveData.postValue(UnavailableError)
    } else {
      for (sound in viewModel.exercise.sounds) {
        sound.duration = viewModel.getAudioDuration(sound.cachedFile)
      }
      for (voice in viewModel.exercise.voices) {
        voice.duration = viewModel.getAudioDuration(voice.cachedFile)
      }
      viewModel.downloadStateLiveData.postValue(DownloadSuccess)
    }

    // all returns true for an empty list, so an exercise with no animations still posts its empty
    // animation list.
    val filesDownloaded = viewModel.exercise.animations.all {
      File(viewModel.context.filesDir?.absolutePath, it.cachedFile).exists()
    }

    if (filesDownloaded) {
      viewModel.animationsLiveData.postValue(viewModel.exercise.animations)
      if (viewModel.exercise.selectedAnimation != 0) {
        viewModel.snackbarLiveData.postValue(disposable(viewModel.exercise.selectedAnimation))
      }
    }
  }
}
