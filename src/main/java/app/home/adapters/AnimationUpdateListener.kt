/*
 * Drives one animated view per listener: each constructor stores its target as Any together with a
 * Kind tag, and onAnimationUpdate switches on that tag to cast the target back and apply the
 * animator's current value. The tag is a val set at construction, so one instance never changes
 * what it updates.
 */
package app.home.adapters

import android.animation.ValueAnimator
import android.widget.TextView
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.material.progressindicator.CircularProgressIndicator

class AnimationUpdateListener : ValueAnimator.AnimatorUpdateListener {
    private val target: Any
    private val kind: Kind

    private enum class Kind {
        TEXT_COLOR,
        PROGRESS,
        TIMER,
        PROGRESSIVE_TIME_BAR
    }

    constructor(target: EditorialViewHolder) {
        this.target = target
        kind = Kind.TEXT_COLOR
    }

    constructor(target: CircularProgressIndicator) {
        this.target = target
        kind = Kind.PROGRESS
    }

    constructor(target: TextView) {
        this.target = target
        kind = Kind.TIMER
    }

    constructor(target: DefaultTimeBar) {
        this.target = target
        kind = Kind.PROGRESSIVE_TIME_BAR
    }

    /**
     * For the first three kinds animatedValue must be an Int, for instance from
     * ValueAnimator.ofInt or ofArgb, or the cast throws; a value of 42 under TIMER shows the text
     * "42".
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            Kind.TEXT_COLOR -> (target as EditorialViewHolder).run {
                with(animation.animatedValue as Int) {
                    binding.footerText.setTextColor(this)
                    binding.subtitleText.setTextColor(this)
                }
            }
            Kind.PROGRESS -> (target as CircularProgressIndicator).run {
                setProgress(animation.animatedValue as Int)
            }
            Kind.TIMER -> (target as TextView).run {
                text = (animation.animatedValue as Int).toString()
            }
            Kind.PROGRESSIVE_TIME_BAR -> (target as DefaultTimeBar).run {
                // The scrubber scale is private to DefaultTimeBar, so only a redraw is asked for.
                invalidate()
            }
        }
    }
}
