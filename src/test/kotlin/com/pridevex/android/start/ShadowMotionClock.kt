package com.pridevex.android.start

import androidx.constraintlayout.motion.widget.MotionLayout
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowViewGroup

/**
 * MotionLayout's clock under the start launcher: the clock the frames move, going on a nanosecond at each reading, as a
 * device's goes on between any two readings. A transition's first step is timed by two readings in one frame: on a clock
 * that stood still within the frame it would be nil, and a transition begun again at each frame while still at its start
 * (the completion's, by its check animation) would never leave it.
 */
@Implements(MotionLayout::class)
class ShadowMotionClock : ShadowViewGroup() {
    @Implementation
    protected fun getNanoTime(): Long = maxOf(last + 1, ShadowSystem.nanoTime()).also { last = it }

    private companion object {
        var last = 0L
    }
}
