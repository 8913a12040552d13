package text.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

import bj.r_2
import nj.a_2

// Type 0 applies font feature settings, 1 a typeface, 2 the monospace code style
class FontSpan private constructor(
    private val type: Int,
    private val value: Any,
) : MetricAffectingSpan() {

    /**
     * Each public constructor fixes the type that matches its value's class, which keeps the casts
     * below valid.
     */
    constructor(value: String) : this(0, value)

    constructor(value: Typeface) : this(1, value)

    constructor(value: r_2) : this(2, value)

    override fun updateDrawState(paint: TextPaint) {
        when (type) {
            0 -> paint.fontFeatureSettings = value as String
            1 -> paint.typeface = value as Typeface
            else -> {
                // The background is set only when drawing because it does not change measurement.
                // It is derived from the current text color.
                applyMonospace(paint)
                paint.bgColor = a_2.a(
                    paint.color,
                    25
                )
            }
        }
    }

    override fun updateMeasureState(paint: TextPaint) {
        when (type) {
            0 -> paint.fontFeatureSettings = value as String
            1 -> paint.typeface = value as Typeface
            else -> applyMonospace(paint)
        }
    }

    /**
     * Shrinks the text to 87% after switching to monospace, so 20 becomes 17.4.
     */
    private fun applyMonospace(paint: TextPaint) {
        val value = value as r_2
        paint.typeface = Typeface.MONOSPACE
        paint.textSize *= 0.87f
    }
}
