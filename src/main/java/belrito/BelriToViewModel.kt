/*
 * Holds a playback screen's state as StateFlows, each exposed to the UI as LiveData collected on
 * Dispatchers.IO. Class loading is handed to LoadClassCoroutine, which receives this view model
 * and runs in viewModelScope. The player source emits only after both the class data and the
 * playback-ready flag are set. The ExoPlayer instances and the notification manager are held
 * directly and are freed only through releasePlayer. Controls visibility is a pair that
 * showControlsWithAutoHide sets and later clears on a timer.
 */
package belrito

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.pridevex.android.R
import com.pridevex.android.domain.model.classes.CacheableMedia
import com.pridevex.android.domain.model.classes.BelriToData
import com.pridevex.android.presentation.common.model.CompletedPractice
import com.pridevex.android.presentation.common.model.DisposableValue
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.realtime.fetch.ContentRemoteSource
import app.usecase.ContentRepositoryHolder

class BelriToViewModel(app: Application) : AndroidViewModel(app) {

    var savedMediaIndex: Int = 0

    var savedWindowIndex: Int = 0

    var savedPosition: Long = 0

    var savedDuration: Long = 0

    var previewPlayer: ExoPlayer? = null

    var player: ExoPlayer? = null

    var notificationManager: PlayerNotificationManager? = null

    val app = app

    var extras: Map<String, Any> = emptyMap()

    var autoHideJob: Job? = null

    val playerProvider = lazy { ContentRepositoryHolder(ContentRemoteSource()) }

    val playerDataState = MutableStateFlow<BelriToData?>(null)

    val playbackReadyState = MutableStateFlow<Boolean?>(null)

    /**
     * Emits null unless data is non-null and ready is exactly true, so a null or false ready flag
     * yields null even when data is present.
     */
    val playerSourceState: Flow<Triple<CacheableMedia?, CacheableMedia?, String>?> =
        combine(playerDataState, playbackReadyState) { data, ready ->
            if (data != null && ready == true) {
                Triple(data.audio, data.video, data.identifier)
            } else {
                null
            }
        }

    val playerSource = playerSourceState.asLiveData(Dispatchers.IO)

    val titleState = MutableStateFlow<String?>(null)

    val title = titleState.asLiveData(Dispatchers.IO)

    val completedPracticeState =
        MutableStateFlow<DisposableValue<CompletedPractice.Clazz>?>(null)

    val completedPractice = completedPracticeState.asLiveData(Dispatchers.IO)

    /**
     * The cast widens the flow's type to Int? so that null can be assigned to it.
     */
    val backgroundColorState = MutableStateFlow(R.color.white as Int?)

    val backgroundColor = backgroundColorState.asLiveData(Dispatchers.IO)

    val playerState = MutableStateFlow<Player?>(null)

    val playerLive = playerState.asLiveData(Dispatchers.IO)

    val secondaryPlayerState = MutableStateFlow<Player?>(null)

    val secondaryPlayerLive = secondaryPlayerState.asLiveData(Dispatchers.IO)

    val mediaListState = MutableStateFlow<List<CacheableMedia>?>(null)

    val mediaList = mediaListState.asLiveData(Dispatchers.IO)

    /**
     * Starts as (true, false); showControlsWithAutoHide sets it to (true, true) and, after the
     * delay, to (false, false).
     */
    val controlsState = MutableStateFlow(Pair(true, false))

    val controlsVisibility = controlsState.asLiveData(Dispatchers.IO)

    /**
     * Shows the controls and hides them again after 5 seconds if the player is playing.
     */
    fun loadClass(classId: String, context: String) {
        // Running in viewModelScope cancels an unfinished load when the view model is cleared.
        viewModelScope.launch { LoadClassCoroutine(this@BelriToViewModel, classId, context).run() }
    }

    /** Detaches the notification and releases both players. */
    fun releasePlayer() {
        // The notification is detached before the player it points to is released.
        notificationManager?.setPlayer(null)
        notificationManager = null
        player?.release()
        player = null
        previewPlayer?.release()
        previewPlayer = null
    }

    fun showControlsWithAutoHide() {
        // Cancelling the pending job restarts the timer, so repeated calls hide the controls only
        // 5 seconds after the last call.
        autoHideJob?.cancel()
        autoHideJob = null
        controlsState.update { Pair(true, true) }
        autoHideJob = viewModelScope.launch {
            delay(5000L)
            viewModelScope.launch {
                // The player is read when the delay ends; if it is null or paused, the controls
                // stay at (true, true).
                player?.let {
                    if (it.isPlaying) {
                        controlsState.update { Pair(false, false) }
                    }
                }
            }
        }
    }

}
