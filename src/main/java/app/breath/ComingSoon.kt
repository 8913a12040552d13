/*
 * Fills all available space and centres one line of placeholder text from string resources, with
 * its colour looked up by key in the supplied theme map.
 */
package app.breath

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeUtils
import app.ui.widget.heavyFont
import com.pridevex.android.R

@Composable
fun ComingSoon(theme: Map<String, Int>) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Centre alignment of the text only matters if it wraps onto several lines, because the
        // Box already centres the text block itself.
        Text(
            text = stringResource(R.string.coming_soon),
            fontFamily = heavyFont,
            fontSize = 14.sp,
            color = ThemeUtils.resolveThemeColor(
                "slate600-slate300",
                theme
            ),
            textAlign = TextAlign.Center
        )
    }
}
