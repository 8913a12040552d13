/*
 * Mirrors the player's time bar onto a circular seek bar and a remaining-time label, and finds the
 * player's control views once the layout is inflated. onFinishInflate looks each view up by id and
 * registers this view as the time bar's listener. After that, every position or duration change
 * reported by the time bar reaches onTimeChanged, which updates the seek bar and the label.
 */
package com.pridevex.android.presentation.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.pridevex.android.R
import com.google.android.exoplayer2.ui.PlayerView
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import me.tankery.lib.circularseekbar.CircularSeekBar

/**
 * A versatile player view with extended features.
 */
class ExtendedPlayerView : PlayerView, ExtendedTimeBar.TimeListener {
    /**
     * Each view field stays null until onFinishInflate runs, and stays null if the layout has no
     * view with the matching id, which is why every use is a safe call.
     */
    var timeBar: ExtendedTimeBar? = null
    var durationView: TextView? = null
    var seekBar: CircularSeekBar? = null
    var rewindButton: ImageView? = null
    var fastForwardButton: ImageView? = null
    var pauseButton: ImageView? = null
    var playButton: ImageView? = null

    /**
     * Initializes the extended player view.
     */
    constructor(context: Context) : this(context, null)

    /**
     * Initializes the extended player view.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Worked example: a duration of 125000 and a position of 5000 leave 120000 ms, which is shown
     * as "02:00".
     */
    override fun onTimeChanged(position: Long, duration: Long) {
        // Milliseconds are passed to the seek bar as floats without scaling, so its max and
        // progress share one unit.
        seekBar?.setMax(duration.toFloat())
		seekBar?.setProgress(position.toFloat())

		// Shows the remaining time as hh:mm:ss, or mm:ss when under an hour
		durationView?.text = (duration - position).toDuration(DurationUnit.MILLISECONDS).toComponents { hours, minutes, seconds, _ ->
			if (hours > 0L) "%02d:%02d:%02d".format(hours, minutes, seconds) else "%02d:%02d".format(minutes, seconds)
		}
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        timeBar = findViewById(R.id.exo_progress)
        durationView = findViewById(R.id.durationTextView)
        seekBar = findViewById(R.id.progressSeekBar)
        rewindButton = findViewById(R.id.exo_rew)
        fastForwardButton = findViewById(R.id.exo_ffwd)
        pauseButton = findViewById(R.id.exo_pause)
        playButton = findViewById(R.id.exo_play)

		// If no view with the exo_progress id was found, no listener is registered here, and the
		// seek bar and label receive no updates from this view.
		timeBar?.listener = this
    }
}
