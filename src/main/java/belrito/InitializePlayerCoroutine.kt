/*
 * Creates up to two ExoPlayer instances for a class from cached media and links the video player's
 * events to view-model state and analytics. run builds a looping audio player when audio is given
 * and a video player with 15-second seek steps when video is given. Each player is published to
 * its own state flow, moved to a saved index and position, given one media item and prepared
 * without starting. The listener is attached only to the video player. It mirrors play and pause
 * onto the audio player, sets the controls flags, and reports start, resume, pause, skip and
 * completion events built from viewModel.extras.
 */
package belrito

import com.appsflyer.AppsFlyerLib
import com.pridevex.android.domain.model.classes.CacheableMedia
import com.pridevex.android.presentation.common.model.CompletedPractice
import com.pridevex.android.presentation.common.model.disposable
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import app.extensions.getFileUri
import app.logging.LoggerProvider
import app.premium.AppContextHolder
import app.premium.KeyBuilder
import app.state.SessionRegistry
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.update
import org.json.JSONObject

/**
 * Either medium may be null, and only the non-null ones get a player, so run can leave
 * previewPlayer or player as it was.
 */
class InitializePlayerCoroutine(
    private val audio: CacheableMedia?,
    private val video: CacheableMedia?,
    private val viewModel: BelriToViewModel,
    private val classId: String,
) {
    fun run() {
        if (audio != null) {
            // Inside apply, `this` in the update lambda is the new ExoPlayer, so
            // secondaryPlayerState is set to this player rather than kept unchanged.
            viewModel.previewPlayer = ExoPlayer.Builder(viewModel.app).build().apply {
                viewModel.secondaryPlayerState.update { this }
                playWhenReady = false

                // seek to the last played position
                seekTo(
                    viewModel.savedWindowIndex,
                    viewModel.savedPosition
                )

                // loop the audio
                repeatMode = Player.REPEAT_MODE_ALL
                // Passing false as resetPosition keeps the position from the earlier seekTo; with
                // true, the saved window index and position would be discarded.
                setMediaItems(listOf(
                    MediaItem.fromUri(viewModel.app.getFileUri(audio.cachedFile))
                ), false)
                prepare()
            }
        }
        if (video != null) {
            // Seek back and forward increments are 15000 ms, that is 15 seconds per step.
            viewModel.player = ExoPlayer.Builder(viewModel.app)
                .setSeekBackIncrementMs(15000L)
                .setSeekForwardIncrementMs(15000L)
                .build().apply {
                viewModel.playerState.update { this }
                playWhenReady = false

                // seek to the last played position
                seekTo(viewModel.savedMediaIndex, viewModel.savedDuration)

                setMediaItems(listOf(
                    MediaItem.fromUri(viewModel.app.getFileUri(video.cachedFile))
                ), false)
                // Only the video player gets the listener, so the audio player follows the video
                // player's play and pause but reports no events of its own.
                addListener(PlayerEventListener(viewModel, classId))
                prepare()
            }
        }
    }

    class PlayerEventListener(
        private val viewModel: BelriToViewModel,
        private val classId: String,
    ): Player.Listener {
        override fun onPlayerStateChanged(
            playWhenReady: Boolean,
            playbackState: Int,
        ) {
            LoggerProvider.logger.logDebug("AudioPlayerState", playbackState.toString())
            // the class counts as completed when playback has ended, or when the player
            // went idle after media with a duration was loaded
            when(playbackState) {
                // An unknown duration is reported by ExoPlayer as a negative constant, so this
                // check skips both a missing player and media whose length is not yet known.
                Player.STATE_IDLE -> {
                    // an idle player without a duration is ignored
                    val duration = viewModel.player?.duration ?: 0L
                    if (duration <= 0L) {
                        return
                    }
                }
                Player.STATE_ENDED -> {
                    // playback has ended
                }
                else -> {
                    // any other state is ignored
                    return
                }
            }
            // Both controls flags are set to false before the completion is published.
            viewModel.controlsState.update { false to false }
            // The notification manager is detached from the player before the reference is dropped.
            viewModel.notificationManager?.setPlayer(null)
            viewModel.notificationManager = null
            // The position is truncated to whole seconds: for example 125900 ms becomes 125 s.
            // With no player, 0 is reported.
            viewModel.completedPracticeState.apply {
                value = disposable(
                    CompletedPractice.Clazz(
                        classId,
                        TimeUnit.MILLISECONDS.toSeconds(viewModel.player?.currentPosition ?: 0L)
                    )
                )
            }
            // The extras map is copied into a JSONObject for the session registry. AppsFlyer is
            // called only when a context is held, and the event key is also written to the debug
            // log.
            viewModel.extras.let { map ->
                val props = JSONObject().apply {
                    map.forEach { put(it.key, it.value) }
                }
                SessionRegistry.getInstance().track("Completed Class", props)
                AppContextHolder.context?.let { context ->
                    AppsFlyerLib.getInstance().logEvent(context, "Completed Class", map as Map<String?, Any?>)
                }
                LoggerProvider.logger.logDebug("LOG_EVENT",
                    KeyBuilder.buildKey("Completed Class", ":", map))
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            // Both branches first copy the new playWhenReady value onto the audio player.
            if(playWhenReady) {
                // keep the audio player in step with the video player
                viewModel.previewPlayer?.playWhenReady = true
                viewModel.controlsState.update { false to false }
                // Position 0 counts as a fresh start. Any other position, or a null player (null
                // is not 0L), is reported as a resume.
                if(viewModel.player?.currentPosition == 0L) {
                    viewModel.extras.let { map ->
                        val props = JSONObject().apply {
                            map.forEach { put(it.key, it.value) }
                        }
                        SessionRegistry.getInstance().track("Started Class", props)
                        AppContextHolder.context?.let { context ->
                            AppsFlyerLib.getInstance().logEvent(context, "Started Class", map as Map<String?, Any?>)
                        }
                    }
                } else {
                    viewModel.extras.let { map ->
                        val props = JSONObject().apply {
                            map.forEach { put(it.key, it.value) }
                        }
                        SessionRegistry.getInstance().track("Resumed Class", props)
                        AppContextHolder.context?.let { context ->
                            AppsFlyerLib.getInstance().logEvent(context, "Resumed Class", map as Map<String?, Any?>)
                        }
                    }
                }
            } else {
                // The pending auto-hide job is cancelled and cleared before both controls flags
                // are set to true.
                viewModel.autoHideJob?.cancel()
                viewModel.autoHideJob = null
                // keep the audio player in step with the video player
                viewModel.previewPlayer?.playWhenReady = false
                viewModel.controlsState.update { true to true }
                viewModel.extras.let { map ->
                    val props = JSONObject().apply {
                        map.forEach { put(it.key, it.value) }
                    }
                    SessionRegistry.getInstance().track("Paused Class", props)
                    AppContextHolder.context?.let { context ->
                        AppsFlyerLib.getInstance().logEvent(context, "Paused Class", map as Map<String?, Any?>)
                    }
                }
            }
        }

        /**
         * Positions are compared in milliseconds: 30000 to 45000 reports a forward skip. Equal
         * positions report nothing, but the controls are still shown.
         */
        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int,
        ) {
            // fire an event depending on whether the user skipped forward or backward
            if(newPosition.positionMs > oldPosition.positionMs) {
                viewModel.extras.let { map ->
                    val props = JSONObject().apply {
                        map.forEach { put(it.key, it.value) }
                    }
                    SessionRegistry.getInstance().track("Skipped Forward Class", props)
                    AppContextHolder.context?.let { context ->
                        AppsFlyerLib.getInstance().logEvent(context, "Skipped Forward Class", map as Map<String?, Any?>)
                    }
                    LoggerProvider.logger.logDebug("LOG_EVENT", KeyBuilder.buildKey("Skipped Forward Class", ":", map))
                }
            } else if(newPosition.positionMs < oldPosition.positionMs) {
                viewModel.extras.let { map ->
                    val props = JSONObject().apply {
                        map.forEach { put(it.key, it.value) }
                    }
                    SessionRegistry.getInstance().track("Skipped Backward Class", props)
                    AppContextHolder.context?.let { context ->
                        AppsFlyerLib.getInstance().logEvent(context, "Skipped Backward Class", map as Map<String?, Any?>)
                    }
                    LoggerProvider.logger.logDebug("LOG_EVENT", KeyBuilder.buildKey("Skipped Backward Class", ":", map))
                }
            }
            viewModel.showControlsWithAutoHide()
            LoggerProvider.logger.logDebug("AudioPlayerState", "onPositionDiscontinuity:${oldPosition.positionMs}:${newPosition.positionMs}")
        }
    }
}
