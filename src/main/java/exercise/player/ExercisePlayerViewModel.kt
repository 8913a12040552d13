package exercise.player

import android.app.Application
import android.content.Context
import android.media.MediaMetadataRetriever
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.realtime.fetch.ContentRemoteSource
import app.realtime.fetch.UserStore
import app.usecase.FavoriteExerciseUseCase
import app.usecase.LegacyExerciseUseCase
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.CacheableMediaState
import com.pridevex.android.presentation.common.model.DisposableValue
import com.pridevex.android.presentation.common.model.UiExerciseAnimation
import com.pridevex.android.presentation.common.model.UiExerciseBreathParameterSet
import com.pridevex.android.presentation.common.model.UiExerciseData
import com.pridevex.android.presentation.common.model.UiExerciseInterval
import com.pridevex.android.presentation.common.model.UiExerciseReminder
import com.pridevex.android.presentation.common.model.UiExerciseSound
import com.pridevex.android.presentation.common.model.UiExerciseVoice
import com.pridevex.android.presentation.common.model.UiFavoriteData
import com.pridevex.android.presentation.common.model.UiPlayerState
import com.pridevex.android.presentation.common.model.UiSelectionState
import com.pridevex.android.presentation.common.model.getCategoryOrDefault
import com.pridevex.android.presentation.exercise.model.UiInfoTab
import com.pridevex.android.presentation.exercise.model.UiPlayerTabItem
import com.pridevex.android.presentation.exercise.model.UiVibrationAction
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import reminder.util.formatElapsedClock

/**
 * State of the exercise player: the loaded exercise, its timer, the selected media and the
 * streams the player screen observes.
 */
class ExercisePlayerViewModel(app: Application) : AndroidViewModel(app) {

    /** Marker for the callbacks dispatched on behalf of this view model. */
    interface Listener

    val context: Context get() = getApplication()
    val mediaController = lazy { LegacyExerciseUseCase(UserStore(), ContentRemoteSource()) }
    val userDataLazy = lazy { UserStore() }
    val favoriteExerciseUseCase by lazy { FavoriteExerciseUseCase(UserStore()) }

    var exerciseData: UiExerciseData? = null
    /** Throws until the first exercise has been loaded. */
    val exercise: UiExerciseData get() = exerciseData!!
    var userId: String = ""
    var isPlaying = false
    /** The user's subscription flag as the exercise flow last delivered it. */
    var isSubscribed = false
    var timer: PlaybackTimer? = null
    val player: PlaybackTimer? get() = timer
    var sessionTimer: PlaybackTimer? = null
    var playbackProgress = 0f
    var soundProgressMs = 0
    /** Selected settings tab, read by Compose. */
    var countdown by mutableIntStateOf(0)

    val reminders = mutableStateListOf<UiExerciseReminder>()
    val sounds = mutableStateListOf<UiExerciseSound>()
    val voices = mutableStateListOf<UiExerciseVoice>()

    val dataLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<DisposableValue<Boolean>>()
    val stoppedLiveData = MutableLiveData<Boolean>()
    val timeLiveData = MutableLiveData<DisposableValue<Boolean>>()
    val progressLiveData = MutableLiveData<DisposableValue<Boolean>>()
    val lifecycleRelayLiveData = MutableLiveData<String>()
    val loadingLiveData = MutableLiveData<UiInfoTab>()
    val breathParametersLiveData = MutableLiveData<List<UiExerciseBreathParameterSet>>()
    val downloadStateLiveData = MutableLiveData<CacheableMediaState>()
    val animationsLiveData = MutableLiveData<List<UiExerciseAnimation>>()
    val snackbarLiveData = MutableLiveData<DisposableValue<Int>>()
    val blockedLiveData = MutableLiveData<Boolean>()
    val favoriteStateLiveData = MutableLiveData<UiFavoriteData>()
    val tabItemsLiveData = MutableLiveData<List<UiPlayerTabItem>>()
    val timeLabelLiveData = MutableLiveData<Pair<String, Long>>()
    val selectionLiveData = MutableLiveData<Pair<Boolean, UiSelectionState>>()
    val soundLiveData = MutableLiveData<Pair<UiExerciseVoice?, UiExerciseSound?>>()
    val vibrationLiveData = MutableLiveData<UiVibrationAction>()
    val playerStateLiveData = MutableLiveData<UiPlayerState>()

    /** Starts following the exercise with this id; each emission goes to ExerciseFlowCollector. */
    fun loadExercise(exerciseId: String) {
        viewModelScope.launch { ExerciseFlowCollection(this@ExercisePlayerViewModel, exerciseId).run() }
    }

    fun getInterval(): UiExerciseInterval = exercise.intervals[exercise.selectedInterval]

    /** The selected sound, or null when none is selected. */
    fun getSoundVoiceLiveData(): UiExerciseSound? =
        exercise.sounds.firstOrNull { it.state == UiSelectionState.SELECTED }

    /** Duration in milliseconds of a cached audio file, 0 when it cannot be read. */
    fun getAudioDuration(cachedFile: String): Int = try {
        MediaMetadataRetriever().run {
            try {
                setDataSource(File(context.filesDir, cachedFile).absolutePath)
                extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt() ?: 0
            } finally {
                release()
            }
        }
    } catch (e: Exception) {
        0
    }

    /** Stops any running timer and shows the full length of the interval at index. */
    fun seekToInterval(index: Int) {
        timer?.cancel()
        timer = null
        playbackProgress = 0f
        soundProgressMs = 0
        exercise.selectedInterval = index
        val seconds = exercise.intervals[index].time
        timeLabelLiveData.postValue(Pair(formatElapsedClock(seconds), 100000L))
        updateBlockedState()
    }

    fun updateIntervalTabs() {
        tabItemsLiveData.postValue(exercise.intervals.map {
            UiPlayerTabItem(
                formatElapsedClock(it.time),
                it.type.image,
                if (it.isBlocked) R.drawable.ic_lock_white else null
            )
        })
    }

    /** Blocked for this user: the exercise, the selected interval or the selected animation is premium to them. */
    fun updateBlockedState() {
        blockedLiveData.postValue(
            exercise.isBlocked || getInterval().isBlocked ||
                exercise.animations.getOrNull(exercise.selectedAnimation)?.isBlocked == true
        )
    }

    fun updateFavorite() {
        favoriteStateLiveData.postValue(UiFavoriteData(exercise.isLiked, getCategoryOrDefault(exercise.category.identifier).favoriteRes))
    }

    /** Saves the current choices after the selected animation changed. */
    fun updateState() {
        updateBlockedState()
        SavePreferencesContinuation(this).run()
    }

    fun updateAnimationsRunning(running: Boolean) {
        exercise.animations.forEach { it.isRunning = running }
        animationsLiveData.value = exercise.animations
    }

    /** Publishes the selected voice and sound so the screen prepares their players. */
    fun updatePlayback() {
        soundLiveData.value = Pair(
            exercise.voices.firstOrNull { it.state == UiSelectionState.SELECTED },
            getSoundVoiceLiveData()
        )
    }

    fun start() {
        isPlaying = true
        timer?.resume()
        playerStateLiveData.value = UiPlayerState.START
    }

    /** Ends playback; completed reports a finished exercise to the screen. */
    fun stopPlayer(completed: Boolean) {
        isPlaying = false
        timer?.cancel()
        vibrationLiveData.postValue(UiVibrationAction(0, UiPlayerState.STOP, LongArray(0), IntArray(0)))
        playerStateLiveData.postValue(UiPlayerState.STOP)
        if (completed) {
            timer?.let { countBreaths(it.durationMillis - it.getRemaining()) }
            stoppedLiveData.postValue(true)
        }
    }

    /**
     * The breaths that [playedMillis] of the interval has passed: each repeat of a set is one breath, the sets in
     * turn as buildBreathTimings plays them. With one set the animation has counted a breath per cycle, and this
     * adds the last when the timer ends before the animation, begun a frame after it, reports that cycle.
     */
    fun countBreaths(playedMillis: Long) {
        val breaths = exercise.breathParameters.flatMap { set ->
            List(set.repeatCount ?: 1) { TimeUnit.SECONDS.toMillis(set.parameters.sumOf { it.number }) }
        }.filter { it > 0L }
        if (breaths.isEmpty()) return
        val cycle = breaths.sum()
        val played = (playedMillis / cycle).toInt() * breaths.size +
            breaths.runningReduce(Long::plus).count { it <= playedMillis % cycle }
        exercise.completedBreaths = if (exercise.breathParameters.size <= 1) maxOf(exercise.completedBreaths, played) else played
    }

    /**
     * Appends one timing per breath step of the interval (repeats included) and its amplitude:
     * inhale steps get high, the others low.
     */
    fun buildBreathTimings(timings: MutableList<Long>, amplitudes: MutableList<Int>, low: Int, high: Int) {
        val total = TimeUnit.SECONDS.toMillis(getInterval().time)
        var elapsed = timings.sum()
        while (elapsed < total && exercise.breathParameters.isNotEmpty()) {
            for (set in exercise.breathParameters) {
                repeat(set.repeatCount ?: 1) {
                    for (step in set.parameters) {
                        val millis = TimeUnit.SECONDS.toMillis(step.number)
                        if (millis <= 0L || elapsed >= total) continue
                        timings.add(millis)
                        amplitudes.add(if (step.type.id == "inhale") high else low)
                        elapsed += millis
                    }
                }
            }
            if (exercise.breathParameters.all { set -> set.parameters.all { it.number <= 0L } }) break
        }
    }

    /** Like buildBreathTimings, but hold steps are silent (amplitude 0). */
    fun buildBreathTimingsCompact(timings: MutableList<Long>, amplitudes: MutableList<Int>, low: Int, high: Int) {
        val start = amplitudes.size
        buildBreathTimings(timings, amplitudes, low, high)
        val steps = exercise.breathParameters.flatMap { set -> List(set.repeatCount ?: 1) { set.parameters }.flatten() }
            .filter { it.number > 0L }
        for (i in start until amplitudes.size) {
            if (steps.isNotEmpty() && steps[(i - start) % steps.size].type.id == "hold") amplitudes[i] = 0
        }
    }

    override fun onCleared() {
        timer?.cancel()
        super.onCleared()
    }
}
