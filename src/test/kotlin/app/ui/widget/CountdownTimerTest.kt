/*
 * Runs CountdownTimer on Robolectric's main looper and moves virtual time with idleFor, so ticks
 * and the finish arrive in exact order. Recorder subclasses the timer to keep every onTick value
 * and count onFinish calls.
 */
package app.ui.widget

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A plain Application keeps the app's own startup out of these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CountdownTimerTest {
    private class Recorder(ms: Long, interval: Long, start: Boolean) : CountdownTimer(ms, interval, start) {
        val ticks = mutableListOf<Long>()
        var finished = 0
        override fun onTick(millisUntilFinished: Long) { ticks += millisUntilFinished }
        override fun onFinish() { finished++ }
    }

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun ticksEachIntervalThenFinishes() {
        val timer = Recorder(3000, 1000, true)
        advance(3500)
        // 3000 ms in steps of 1000 ms gives ticks at 3000, 2000 and 1000 remaining, and the finish
        // comes before 3500.
        assertEquals(listOf(3000L, 2000L, 1000L), timer.ticks)
        assertEquals(1, timer.finished)
    }

    @Test
    fun pausedTimerKeepsItsTimeUntilResumed() {
        val timer = Recorder(2000, 1000, false)
        // Created with start false, the timer stays paused through 5 s and keeps its full 2000 ms.
        advance(5000)
        assertTrue(timer.isPaused())
        assertEquals(2000L, timer.getRemaining())
        assertEquals(0, timer.finished)
        timer.resume()
        // After resume, the 2000 ms run out within the 2.5 s advanced.
        advance(2500)
        assertEquals(1, timer.finished)
    }
}
