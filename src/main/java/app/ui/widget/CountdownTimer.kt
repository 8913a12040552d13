/*
 * Counts down on the main looper, calling onTick every countDownInterval and onFinish when the
 * time runs out. A positive pausedRemaining means the timer is paused. The constructor stores the
 * full duration there, and resume() turns it into an absolute deadline, stopTimeInFuture, then
 * posts the first message. Each message measures the time left against that deadline rather than
 * counting ticks, so lateness in one tick does not pile up.
 */
package app.ui.widget

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock

abstract class CountdownTimer(millisInFuture: Long, countDownInterval: Long, startRunning: Boolean) {
    var millisInFuture: Long = 0

    var countDownInterval: Long = 0

    var millisRemaining: Long = 0

    /**
     * This deadline is on the elapsedRealtime clock and is only read while the timer is not
     * paused.
     */
    var stopTimeInFuture: Long = 0

    /**
     * A value above 0 means paused; 0 means running, cancelled or already finished.
     */
    var pausedRemaining: Long = 0

    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            // Locks on the timer instance, not on the Handler that `this` would mean here.
            synchronized(this@CountdownTimer) {
                val millisLeft: Long = getRemaining()

                // cancel() clears any pending messages and no new one is posted, so the loop stops
                // after onFinish.
                if (millisLeft <= 0) {
                    cancel()
                    onFinish()
                }
                else if (millisLeft < countDownInterval) {
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(MSG), millisLeft)
                }
                else {
                    // The start of the tick is taken before onTick so that the time onTick itself
                    // takes is subtracted from the next delay.
                    val lastTickStart = SystemClock.elapsedRealtime()
                    onTick(millisLeft)

                    // take into account user's onTick taking time to execute
                    var delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime()

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += countDownInterval

                    // For example, with a 1000 ms interval, an onTick taking 300 ms gives a 700 ms
                    // delay. One taking 2500 ms gives -1500, which the loop raises to 500,
                    // skipping the ticks that were missed.
                    sendMessageDelayed(obtainMessage(MSG), delay)
                }
            }
        }
    }

    init {
        this.millisInFuture = millisInFuture
        this.countDownInterval = countDownInterval

        millisRemaining = millisInFuture
        // A zero or negative duration calls onFinish right away and leaves pausedRemaining at 0,
        // so resume() has no effect afterwards.
        if (millisInFuture <= 0) {
            onFinish()
        }
        else {
            // The timer starts out paused with the full duration, ready for resume().
            pausedRemaining = millisInFuture
        }

        // When startRunning is true the countdown starts here. Otherwise pausedRemaining holds the
        // full duration until resume().
        if (startRunning) {
            resume()
        }
    }

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    fun isPaused(): Boolean {
        return pausedRemaining > 0
    }

    /**
     * Only pending messages are removed and pausedRemaining is left as it is. After a cancel,
     * isPaused() is false and resume() does nothing.
     */
    fun cancel() {
        handler.removeMessages(MSG)
    }

    fun resume() {
        if (isPaused()) {
            // The paused amount becomes the new duration, so resuming continues from where the
            // count stood.
            millisInFuture = pausedRemaining
            stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture

            // The first message reaches handleMessage right away, so onTick gets the full
            // remaining time if it is at least one interval.
            handler.sendMessage(handler.obtainMessage(MSG))
            pausedRemaining = 0L
        }
    }

    fun getRemaining(): Long {
        if (isPaused()) {
            return pausedRemaining
        }
        else {
            // For example, with a deadline at 10000 and the clock at 9400 this returns 600. Once
            // the clock passes the deadline it returns 0.
            val millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime()
            return if (millisLeft < 0) 0 else millisLeft
        }
    }

    companion object {
        private const val MSG = 1
    }
}
