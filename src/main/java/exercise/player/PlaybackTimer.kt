/*
 * Counts down the exercise duration, publishing remaining time and progress on each tick and
 * stopping the player when it finishes.
 */
package exercise.player

import reminder.util.formatElapsedClock
import app.ui.widget.CountdownTimer
import java.util.concurrent.TimeUnit

/**
 * Timer for tracking playback progress
 */
class PlaybackTimer(
  val durationMillis: Long,
  val viewModel: ExercisePlayerViewModel
) :
  CountdownTimer(durationMillis, 1L, true) {

  override fun onFinish() {
    viewModel.stopPlayer(true)
  }

  override fun onTick(millisUntilFinished: Long) {
    // percent is the remaining fraction: 15000 of 60000 ms left gives 0.25, posted as 25000 with a
    // 15-second clock label.
    val percent = millisUntilFinished.toFloat() / durationMillis
    viewModel.exercise.playedTime = durationMillis - millisUntilFinished
    viewModel.timeLabelLiveData.postValue(Pair(
      first = formatElapsedClock(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)),
      second = (100000 * percent).toLong()
    ))
  }
}
