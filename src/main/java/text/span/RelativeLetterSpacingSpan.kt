/*
 * Turns a spacing given in text-size units into Paint's em-based letter spacing by dividing it by
 * the scaled text size, for drawing and measuring alike.
 */
package text.span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class RelativeLetterSpacingSpan(private val spacing: Float) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) = applyRelativeSpacing(textPaint)

    override fun updateMeasureState(textPaint: TextPaint) = applyRelativeSpacing(textPaint)

    // Converts the spacing into a value relative to the scaled text size
    private fun applyRelativeSpacing(textPaint: TextPaint) {
        // Example: spacing 2 with textSize 20 and textScaleX 1 gives a letter spacing of 0.1 em.
        val fontSize = (textPaint.textScaleX * textPaint.textSize)
        // A zero size would divide by zero, so the paint keeps its existing spacing.
        if (fontSize != 0f) {
            textPaint.letterSpacing = spacing / fontSize
        }
    }
}
