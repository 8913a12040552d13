/*
 * Builds one cache request for each sound, animation and voice file, plus the video when it has a
 * cached file name. It then starts the download with a CacheListener that reports back to the same
 * view model.
 */
package exercise.player

import app.download2.CacheItem
import app.download2.CacheManager
import java.util.ArrayList

/**
 * Collects the exercise's media files and hands them to the cache manager.
 */
class PrepareCacheContinuation(val viewModel: ExercisePlayerViewModel) {
  fun run() {
    val items: MutableList<CacheItem> = ArrayList()

    for (it in viewModel.exercise.sounds) {
      items.add(CacheItem(it.fileUrl, it.cachedFile, false))
    }

    for (it in viewModel.exercise.animations) {
      items.add(CacheItem(it.fileUrl, it.cachedFile, false))
    }

    for (it in viewModel.exercise.voices) {
      items.add(CacheItem(it.fileUrl, it.cachedFile, false))
    }

    val videoCache = viewModel.exercise.videoUrlCachedFile
    if (videoCache != null) {
      items.add(CacheItem(viewModel.exercise.videoUrl!!, videoCache, false))
    }

    // The listener's status callback runs CacheCompletionContinuation, which posts the download
    // result.
    CacheManager.startDownload(items, CacheListener(viewModel), false)
  }
}
