/*
 * Shows Markdown text in a classic TextView embedded in Compose, inside a vertical scroll
 * container. The factory makes a bare TextView. The update lambda then applies the text colour,
 * link colour, size in sp, line height, line spacing and typeface, and renders the text with
 * Markwon. The lambda is remembered against every styling input and the text, so a new one is
 * built only when one of them changes.
 */
package app.ui.widget

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.color.MaterialColors
import io.noties.markwon.Markwon
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    @ColorRes color: Int?,
    linkColor: Int?,
    fontSize: Float,
    lineHeight: Float? = null,
    lineSpacingMultiplier: Float? = null,
    @FontRes fontResId: Int
) {
    // Long text scrolls inside the bounds the caller gives, instead of being clipped.
    val finalModifier = modifier.verticalScroll(rememberScrollState())

    AndroidView(
        modifier = finalModifier,
        factory = {
            TextView(it)
        },
        update = remember(color, linkColor, fontSize, lineHeight, lineSpacingMultiplier, fontResId, text) {
            { textView: TextView ->
                if (color != null) {
                    // color is a colour resource id and is resolved with ContextCompat.
                    textView.setTextColor(ContextCompat.getColor(textView.context, color))
                }
                // linkColor applies to links only, separately from the text color.
                if (linkColor != null) {
                    // MaterialColors.getColor takes a theme attribute here, so linkColor must be
                    // an attribute id; black is used if the theme does not resolve it.
                    textView.setLinkTextColor(MaterialColors.getColor(textView.context, linkColor, Color.BLACK))
                }

                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
                // TextView.setLineHeight exists only from API 28, so lineHeight is ignored on
                // older devices. For example, 20sp with a scaled density of 2 gives 40px, and
                // toInt truncates any fraction.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    lineHeight?.let {
                        val intValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, it,
                            textView.context.resources.displayMetrics).toInt()
                        textView.setLineHeight(intValue)
                    }
                }

                lineSpacingMultiplier?.let {
                    // setLineHeight also works through the line spacing, so when both values are
                    // given this multiplier replaces it.
                    textView.setLineSpacing(0.0f, it)
                }

                // The font is loaded on every update, and an invalid fontResId throws.
                textView.typeface = ResourcesCompat.getFont(textView.context, fontResId)

                // A new Markwon instance parses and renders the whole text on every update.
                val markwon = Markwon.create(textView.context)
                val spanned = markwon.parse(text)
                textView.text = markwon.render(spanned)
            }
        }
    )
}
