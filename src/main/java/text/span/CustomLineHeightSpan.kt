/*
 * Forces each line it covers to a fixed pixel height by rewriting the font metrics' ascent and
 * descent, scaling both by the same ratio.
 */
package text.span

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.ceil

class CustomLineHeightSpan(private val lineHeight: Int) : LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        top: Int,
        bottom: Int,
        fontMetricsInt: Paint.FontMetricsInt
    ) {
        val fontHeight = fontMetricsInt.descent - fontMetricsInt.ascent
        var descent = fontMetricsInt.descent

        // A zero or negative height cannot be scaled, so the metrics are left unchanged.
        if (fontHeight <= 0) {
            return
        }

        // Scales the descent so that ascent and descent together span the requested line height
        val ratio = lineHeight * 1.0f / fontHeight
        // Example: ascent -30, descent 10 and lineHeight 60 give fontHeight 40, ratio 1.5 and
        // descent 15.
        descent = ceil(descent.toDouble() * ratio).toInt()
        fontMetricsInt.descent = descent
        // Ascent comes from the rounded descent, so the line spans exactly lineHeight; in the
        // example above it becomes -45.
        fontMetricsInt.ascent = fontMetricsInt.descent - lineHeight
    }
}
