/*
 * Handles every LiveData stream of the exercise player screen in one observer, casting each value
 * to the type its stream id implies: a missing-exercise flag, a completion flag, a custom
 * interval, a voice and sound pair, a vibration action, a playback state, and the animation list.
 * The branches share the fragment's two sound players, its vibrator, its binding and its view
 * model. The sound and vibration branches release or cancel what they replace before storing new
 * objects. The animation branch builds the pager once and afterwards only swaps its data.
 */
package exercise.player

import android.os.Build
import android.os.VibrationEffect
import androidx.lifecycle.Observer
import app.breath.AnimationAdapter
import app.logging.LoggerProvider
import app.navigation.AppNavDirections
import app.premium.AppContextHolder
import app.state.SessionRegistry
import app.util.findNavControllerOrNull
import app.util.getVibrator
import app.util.navigateWithTransition
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.CompletedPractice
import com.pridevex.android.presentation.common.model.UiExerciseAnimation
import com.pridevex.android.presentation.common.model.UiExerciseInterval
import com.pridevex.android.presentation.common.model.UiExerciseSound
import com.pridevex.android.presentation.common.model.UiExerciseVoice
import com.pridevex.android.presentation.common.model.UiPlayerState
import com.pridevex.android.presentation.exercise.ExercisePlayerFragment
import com.pridevex.android.presentation.exercise.model.UiVibrationAction
import java.util.concurrent.TimeUnit
import org.json.JSONObject

// `type` selects which of the fragment's LiveData streams this observer handles.
class ExercisePlayerObserver(
    private val fragment: ExercisePlayerFragment,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            // Stream 0: true means the exercise could not be found, so an error naming the
            // requested id is logged and the screen goes back; false does nothing.
            0 -> {
                if (value as Boolean) {
                    LoggerProvider.logger.logError(
                        Throwable("exercise is missing ${fragment.args.exerciseId}")
                    )
                    fragment.findNavControllerOrNull()?.navigateUp()
                }
            }
            // Stream 1: true marks completion; the params built with true go to the session
            // registry as JSON, to AppsFlyer when an app context is held, and to the log, before
            // navigating to the completion screen.
            1 -> {
                if (value as Boolean) {
                    val params = fragment.buildAnalyticsParams(true)
                    val properties = JSONObject()
                    for ((key, param) in params) {
                        properties.put(key, param)
                    }
                    SessionRegistry.getInstance().trackEvent("Completed an exercise", properties)
                    AppContextHolder.context?.let { context ->
                        AppsFlyerLib.getInstance().logEvent(
                            context,
                            "Completed an exercise",
                            params
                        )
                    }
                    LoggerProvider.logger.logMessage("Completed an exercise:$params")

                    val exercise = fragment.viewModel.exercise
                    // Played time is truncated to whole seconds, so 95500 ms becomes 95;
                    // navigation is skipped when no controller is found.
                    fragment.findNavControllerOrNull()?.navigateWithTransition(
                        AppNavDirections.ToPracticeCompletionDirections(
                            null,
                            CompletedPractice.Exercise(
                                identifier = exercise.identifier,
                                playedTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(exercise.playedTime),
                                newBreaths = exercise.completedBreaths
                            ),
                            fragment.args.isDarkTheme
                        ),
                        R.id.ExercisePlayerFragment
                    )
                }
            }
            // Stream 2: a non-null interval's count and time are copied into the third entry of
            // the exercise's intervals, so that list needs at least three entries; null is
            // ignored.
            2 -> {
                val interval = value as UiExerciseInterval?
                if (interval != null) {
                    val exercise = fragment.viewModel.exercise
                    (exercise.intervals[2] as UiExerciseInterval).run {
                        count = interval.count
                        time = interval.time
                    }
                    fragment.viewModel.updateIntervalTabs()
                }
            }
            3 -> {
                // Stream 3: each new voice and sound pair stops and releases both old players
                // before creating replacements, so a null member leaves that player null.
                val (voice, sound) = value as Pair<UiExerciseVoice?, UiExerciseSound?>
                fragment.secondaryPlayer?.run {
                    stop()
                    release()
                }
                fragment.secondaryPlayer = voice?.let {
                    // The voice resumes at the elapsed player time, millisRemaining minus
                    // getRemaining(), e.g. 60000 − 45000 = 15000; without a view-model player it
                    // starts at 0.
                    val startFrom = fragment.viewModel.player
                        ?.let { it.millisRemaining - it.getRemaining() }
                        ?.toInt()
                        ?: 0
                    fragment.createSoundPlayer(it.cachedFile, startFrom, it.shouldLoop)
                }
                fragment.primaryPlayer?.run {
                    stop()
                    release()
                }
                // The sound track resumes from the view model's stored soundProgressMs, not from
                // the exercise player's elapsed time.
                fragment.primaryPlayer = sound?.let {
                    fragment.createSoundPlayer(
                        filePrefix = it.cachedFile,
                        position = fragment.viewModel.soundProgressMs,
                        repeating = it.shouldLoop
                    )
                }
            }
            4 -> {
                // Stream 4: START fetches the activity's vibrator and plays the action's waveform;
                // PAUSE and STOP cancel it and drop the reference, and other states are ignored.
                val action = value as UiVibrationAction
                when (action.state) {
                    UiPlayerState.START -> {
                        fragment.vibrator = fragment.requireActivity().getVibrator()
                        fragment.vibrator?.run {
                            with(action) {
                                // From API 26 the waveform carries per-step amplitudes, while
                                // older devices get only the timing pattern; in both calls a
                                // repeatIndex of −1 plays once, otherwise it repeats from that
                                // index.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    vibrate(VibrationEffect.createWaveform(wave, amplitude, repeatIndex))
                                } else vibrate(wave, repeatIndex)
                            }
                        }
                    }
                    UiPlayerState.PAUSE,
                    UiPlayerState.STOP -> {
                        fragment.vibrator?.cancel()
                        fragment.vibrator = null
                    }
                    else -> Unit
                }
            }
            5 -> {
                // Stream 5: START and PAUSE drive both players together, while STOP, null or other
                // states leave them untouched.
                when (value as UiPlayerState?) {
                    UiPlayerState.START -> {
                        fragment.primaryPlayer?.start()
                        fragment.secondaryPlayer?.start()
                    }
                    UiPlayerState.PAUSE -> {
                        fragment.primaryPlayer?.pause()
                        fragment.secondaryPlayer?.pause()
                    }
                    else -> Unit
                }
                // Each log line pairs a player's actual position with the position the view model
                // expects, voice first and sound second, so drift shows in the logs; a missing
                // player logs null.
                val voiceTime = fragment.secondaryPlayer?.currentPosition
                val localTime = fragment.viewModel.player
                    ?.let { it.millisRemaining - it.getRemaining() }
                    ?.toInt()
                    ?: 0
                LoggerProvider.logger.logMessage("$voiceTime:$localTime")

                val soundTime = fragment.primaryPlayer?.currentPosition
                val inMemoryTime = fragment.viewModel.soundProgressMs
                LoggerProvider.logger.logMessage("$soundTime:$inMemoryTime")
            }
            else -> {
                // Any other stream id carries the animation list; the first delivery sets up the
                // pager and later ones only swap the adapter's list, so the dot count is set once.
                val animations = value as List<UiExerciseAnimation>
                val binding = fragment.binding
                if (binding.animationsViewPager2.adapter == null) {
                    // A limit of 99 keeps up to 99 pages on each side of the current one alive
                    // instead of recreating them on swipes.
                    binding.animationsViewPager2.offscreenPageLimit = 99
                    binding.animationsViewPager2.adapter =
                        AnimationAdapter(animations, fragment.viewModel, RestartPlayerCallback(fragment))
                    binding.animationsViewPager2.registerOnPageChangeCallback(
                        AnimationPageChangeCallback(fragment)
                    )
                    // If the pager does not already show the stored selection, the jump waits for
                    // the next layout pass through a listener that removes itself.
                    if (binding.animationsViewPager2.currentItem != fragment.viewModel.exercise.selectedAnimation) {
                        binding.animationsViewPager2.addOnLayoutChangeListener(
                            SelectedPageRestoreListener(fragment)
                        )
                    }
                    binding.animationsDotIndicator.setDots(animations.size)
                } else {
                    // notifyDataSetChanged rebinds every page because the whole list is replaced.
                    val adapter = binding.animationsViewPager2.adapter as AnimationAdapter
                    adapter.animations = animations
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
