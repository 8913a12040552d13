package text.span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

// Mode 0 shifts the baseline by a fraction of the ascent, any other mode skews the text
class MetricShiftSpan(
    private val amount: Float,
    private val mode: Int,
) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        when (mode) {
            // Ascent is negative, so a positive amount raises the text: ascent -40 and amount 0.5
            // give a shift of -20. The shift adds to any outer shift.
            0 -> paint.baselineShift += kotlin.math.ceil(paint.ascent() * amount).toInt()
            else -> paint.textSkewX += amount
        }
    }

    /**
     * Applies the same change as drawing, so measured widths and heights match what is drawn.
     */
    override fun updateMeasureState(paint: TextPaint) {
        when (mode) {
            0 -> paint.baselineShift += kotlin.math.ceil(paint.ascent() * amount).toInt()
            else -> paint.textSkewX += amount
        }
    }
}
