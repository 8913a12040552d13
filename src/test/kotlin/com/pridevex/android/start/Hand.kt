package com.pridevex.android.start

import android.graphics.Rect
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.AbsSeekBar
import android.widget.DatePicker
import android.widget.NumberPicker
import android.widget.TimePicker
import com.google.android.material.slider.Slider
import androidx.compose.ui.platform.ViewRootForTest
import org.robolectric.util.ReflectionHelpers

/**
 * A user's hand on the screen. A touch goes to the element touched, through its own touch handling (its
 * listeners, click, Compose gestures), even where the layout lets something else cover it; [frames] lets the
 * clock run (drawing frames) between one event and the next. Points are on screen.
 */
class Hand(private val frames: (Long) -> Unit) {
    private var down = 0L

    private fun touch(v: View, action: Int, x: Float, y: Float): Boolean {
        if (action == MotionEvent.ACTION_DOWN) down = SystemClock.uptimeMillis()
        val at = IntArray(2).also { v.getLocationOnScreen(it) }
        val e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x - at[0], y - at[1], 0)
        e.source = InputDevice.SOURCE_TOUCHSCREEN
        return v.dispatchTouchEvent(e).also { e.recycle() }
    }

    /** A tap on [v], or on the nearest of its parents that takes taps, as a finger's tap reaches it. */
    fun tap(v: View, x: Float, y: Float) {
        var to = generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable || it.isLongClickable || it is ViewRootForTest } ?: v
        // what takes no touch (a word laid over its button) lets the tap through to what lies under it, as a finger's does
        if (!touch(to, MotionEvent.ACTION_DOWN, x, y)) { to = v.rootView; touch(to, MotionEvent.ACTION_DOWN, x, y) }
        frames(48); touch(to, MotionEvent.ACTION_UP, x, y)
    }

    /** A finger down at one point, moved to the other in [ms], lifted at once (a fling) or after a rest (no fling). */
    fun drag(v: View, x0: Float, y0: Float, x1: Float, y1: Float, ms: Long, rest: Boolean) {
        touch(v, MotionEvent.ACTION_DOWN, x0, y0)
        val n = maxOf(2L, ms / 16)
        for (i in 1..n) { frames(16); touch(v, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / n, y0 + (y1 - y0) * i / n) }
        if (rest) { frames(80); touch(v, MotionEvent.ACTION_MOVE, x1, y1) }
        touch(v, MotionEvent.ACTION_UP, x1, y1)
    }

    /** A swipe across [r] toward [dir] (left, right, up or down: where the finger goes), on [v] or the nearest of its parents that scrolls that way. */
    fun swipe(v: View, r: Rect, dir: String, ms: Long = 150, rest: Boolean = false) {
        val (dx, dy) = when (dir) { "left" -> -1 to 0; "right" -> 1 to 0; "up" -> 0 to -1; "down" -> 0 to 1; else -> error("swipe left, right, up or down, not $dir") }
        val to = generateSequence(v) { it.parent as? View }.firstOrNull {
            it is ViewRootForTest || (dx != 0 && it.canScrollHorizontally(-dx)) || (dy != 0 && it.canScrollVertically(-dy))
        } ?: v
        val cx = r.exactCenterX(); val cy = r.exactCenterY()
        val hx = r.width() * 0.35f * dx; val hy = r.height() * 0.35f * dy
        drag(to, cx - hx, cy - hy, cx + hx, cy + hy, ms, rest)
    }

    private fun key(v: View, code: Int) {
        v.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code)); v.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
    }

    /** Sets a picker or slider as a user does; says what it now shows. */
    fun set(v: View, value: String): String = when (v) {
        is DatePicker -> {
            // the calendar's own date change, which tells the picker's listener as a tap on a day does
            val (y, m, d) = value.split('-').map { it.toInt() }
            v.updateDate(y, m - 1, d); "${v.year}-${v.month + 1}-${v.dayOfMonth}"
        }
        is TimePicker -> {
            val (h, m) = value.split(':').map { it.toInt() }
            v.hour = h; v.minute = m; "${v.hour}:${v.minute}"
        }
        is NumberPicker -> {
            // the wheel turned one step at a time, as the D-pad or a flick turns it (setValue would tell no listener)
            // a value as it shows: its displayed value, else the formatter's text for it, else the number
            val formatter = ReflectionHelpers.getField<NumberPicker.Formatter?>(v, "mFormatter")
            fun shown(n: Int) = v.displayedValues?.getOrNull(n - v.minValue) ?: formatter?.format(n) ?: n.toString()
            val target = (v.minValue..v.maxValue).firstOrNull { shown(it) == value } ?: value.toInt()
            repeat(v.maxValue - v.minValue + 1) {
                if (v.value != target) { key(v, if (v.value < target) KeyEvent.KEYCODE_DPAD_DOWN else KeyEvent.KEYCODE_DPAD_UP); frames(400) }
            }
            shown(v.value)
        }
        is Slider, is AbsSeekBar -> {
            // the thumb dragged along the track to the value
            val at = IntArray(2).also { v.getLocationOnScreen(it) }
            val (from, to, now, pad, track) = if (v is Slider) listOf(v.valueFrom, v.valueTo, v.value, v.trackSidePadding.toFloat(), v.trackWidth.toFloat())
            else (v as AbsSeekBar).let { listOf(it.min.toFloat(), it.max.toFloat(), it.progress.toFloat(), it.paddingLeft.toFloat(), (it.width - it.paddingLeft - it.paddingRight).toFloat()) }
            require(value.toFloat() in from..to) { "it takes $from to $to" }
            fun x(f: Float) = at[0] + pad + (f - from) / (to - from) * track
            val y = at[1] + v.height / 2f
            drag(v, x(now), y, x(value.toFloat()), y, 300, true)
            if (v is Slider) v.value.toString() else (v as AbsSeekBar).progress.toString()
        }
        else -> error("${v.javaClass.simpleName} is no picker or slider")
    }
}
