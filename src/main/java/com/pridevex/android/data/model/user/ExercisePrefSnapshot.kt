package com.pridevex.android.data.model.user

/**
 * User's per-exercise preferences (interval, animation, sound settings).
 *
 * @property intervalId The selected interval preset ID.
 * @property intervalCount Number of intervals.
 * @property animation Selected animation type ID.
 * @property isVibrationOn Whether vibration is enabled.
 * @property narrator Selected narrator ID.
 * @property sound Selected sound ID.
 */
data class ExercisePrefSnapshot(
    val intervalId: String? = null,
    val intervalCount: Int? = null,
    val animation: String? = null,
    @JvmField val isVibrationOn: Boolean? = null,
    val narrator: String? = null,
    val sound: String? = null,
)
