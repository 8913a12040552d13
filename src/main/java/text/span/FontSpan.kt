/*
 * Applies one of three text styles, chosen by the constructor used. The argument is stored untyped
 * and cast back whenever the paint is updated. Drawing and measuring apply the same font change.
 * When drawing, the theme style also adds a faint background in the text colour.
 */
package text.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.utils.ColorUtils

// Type 0 applies font feature settings, 1 a typeface, 2 the monospace code style
class FontSpan private constructor(
    private val type: Int,
    private val value: Any,
) : MetricAffectingSpan() {

    constructor(value: String) : this(0, value)

    constructor(value: Typeface) : this(1, value)

    constructor(value: MarkwonTheme) : this(2, value)

    /**
     * The casts are sound because only the public constructors fix type, and each one pairs it
     * with the matching argument type.
     */
    override fun updateDrawState(paint: TextPaint) {
        when (type) {
            0 -> paint.fontFeatureSettings = value as String
            1 -> paint.typeface = value as Typeface
            else -> {
                applyMonospace(paint)
                // Uses the current text colour with its alpha set to 25. This is done only when
                // drawing, because a background does not change measurement.
                paint.bgColor = ColorUtils.applyAlpha(
                    paint.color,
                    25
                )
            }
        }
    }

    /**
     * Measuring applies the same font changes as drawing, so measured widths match drawn text.
     */
    override fun updateMeasureState(paint: TextPaint) {
        when (type) {
            0 -> paint.fontFeatureSettings = value as String
            1 -> paint.typeface = value as Typeface
            else -> applyMonospace(paint)
        }
    }

    private fun applyMonospace(paint: TextPaint) {
        val value = value as MarkwonTheme
        paint.typeface = Typeface.MONOSPACE
        // Multiplies the paint's current size, which may already have been set by other spans. For
        // example, 16px becomes 13.92px.
        paint.textSize *= 0.87f
    }
}
