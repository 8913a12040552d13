/*
 * Turns fling gestures into four swipe callbacks by comparing where the fling started and ended.
 * Double taps and confirmed single taps are reported as handled but trigger no callback.
 */
package app.ui.widget

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

class SwipeGestureListener(val listener: SwipeListener) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return true
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent,
                         velocityX: Float, velocityY: Float): Boolean {

        // A positive dx means the finger moved left, and a positive dy means it moved up.
        val dx = e1.x - e2.x
        val dy = e1.y - e2.y

        val xd = abs(dx)
        val yd = abs(dy)

        // Only distances from 100 to 1000 pixels count. A diagonal fling can trigger both a
        // horizontal and a vertical callback.
        if (xd in 100.0..1000.0) {
            if (dx > 0) listener.onSwipeLeft()
            else listener.onSwipeRight()
        }

        if (yd in 100.0..1000.0) {
            if (dy > 0) listener.onSwipeUp()
            else listener.onSwipeDown()
        }

        // Every fling is reported as handled, even one outside both ranges.
        return true
    }

    interface SwipeListener {
        fun onSwipeRight()
        fun onSwipeLeft()
        fun onSwipeUp()
        fun onSwipeDown()
    }
}
