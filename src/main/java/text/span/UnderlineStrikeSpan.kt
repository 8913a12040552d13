/*
 * Turns underline and strike-through on or off exactly as given, replacing earlier settings. As a
 * CharacterStyle, it affects drawing only.
 */
package text.span

import android.text.TextPaint
import android.text.style.CharacterStyle

class UnderlineStrikeSpan(
    private val underline: Boolean,
    private val strikeThrough: Boolean,
) : CharacterStyle() {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.isUnderlineText = underline
        textPaint.isStrikeThruText = strikeThrough
    }
}
