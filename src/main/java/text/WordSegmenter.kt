/*
 * Checks that start and end each lie in 0..text.length, so a start equal to the length passes, and
 * throws IllegalArgumentException otherwise. It then sets up a word BreakIterator for locale over
 * the start..end range of text. The file-level Suppress lets it use Compose's internal
 * CharSequenceCharacterIterator.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package text

import java.text.BreakIterator
import java.util.Locale

import androidx.compose.ui.text.android.CharSequenceCharacterIterator

internal class WordSegmenter(text: CharSequence, start: Int, end: Int, locale: Locale?) {

    init {
        require(start in 0..text.length) { "input start index is outside the CharSequence" }
        require(end in 0..text.length) { "input end index is outside the CharSequence" }

        val localeBreakIterator = BreakIterator.getWordInstance(locale)

        val extendedStart = maxOf(0, start - BASE_BREAK_RANGE_LENGTH)
        val extendedEnd = minOf(text.length, end + BASE_BREAK_RANGE_LENGTH)
        localeBreakIterator.setText(CharSequenceCharacterIterator(text, start, end))
    }

    private companion object {
        const val BASE_BREAK_RANGE_LENGTH = 50
    }

}
