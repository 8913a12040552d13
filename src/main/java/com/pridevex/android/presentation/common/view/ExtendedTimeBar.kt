package com.pridevex.android.presentation.common.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.DefaultTimeBar

/**
 * Extended time bar with an extra listener interface.
 */
class ExtendedTimeBar : DefaultTimeBar {
    interface TimeListener {
        fun onTimeChanged(position: Long, duration: Long)
    }

    var listener: TimeListener? = null

    /**
     * The last set duration in milliseconds.
     */
    var extendedDuration = 0L
        private set

    /**
     * The last set position in milliseconds.
     */
    var extendedPosition = 0L
        private set

    /**
     * Initializes the extended time bar.
     */
    constructor(context: Context) : this(context, null)

    /**
     * Initializes the extended time bar.
     */
    constructor(c: Context, attrs: AttributeSet?) : super(c, attrs)

    override fun setDuration(duration: Long) {
        super.setDuration(duration)

        // The listener fires only when the value changes. A first duration of 0 matches the
        // default, so no callback is sent.
        val hasChanged = duration != extendedDuration
        extendedDuration = duration

        if (hasChanged) {
            // Uses the last known position because the position may be updated separately.
            listener?.onTimeChanged(extendedPosition, duration)
        }
    }

    override fun setPosition(position: Long) {
        super.setPosition(position)

        val hasChanged = position != extendedPosition
        extendedPosition = position

        if (hasChanged) {
            // Paired with the last duration, which is 0 until setDuration gives a different value.
            listener?.onTimeChanged(position, extendedDuration)
        }
    }
}
