/*
 * Shows breathing parameter sets in a vertical pager, one set per page, with a dot indicator
 * beside the pager when there are several sets. BreathPager creates one pager state that both the
 * indicator and the pager use, and passes each page's set to BreathSetContent. BreathSetContent
 * draws one column per parameter and adds RepeatCount after them when the set has a repeat count.
 * Colors come from ThemeUtils.resolveThemeColor, given a paired key and the theme map, except in
 * RepeatCount, which reads a fixed color resource.
 */
package app.breath

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeUtils
import app.ui.widget.Fonts
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.UiExerciseBreathParameterSet
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.VerticalPagerIndicator
import com.google.accompanist.pager.rememberPagerState

@OptIn(ExperimentalPagerApi::class)
@Composable
fun BreathPager(data: List<UiExerciseBreathParameterSet>, theme: Map<String, Int>) {
    // Because the indicator and the pager share this state, the active dot follows the page the
    // user has scrolled to.
    val pagerState = rememberPagerState()
    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The page indicator is only shown when there is more than one set
        if (data.size > 1) {
            VerticalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier.padding(16.dp),
                activeColor = ThemeUtils.resolveThemeColor("slate800-slate200", theme),
                inactiveColor = ThemeUtils.resolveThemeColor("slate300-slate600", theme),
                indicatorWidth = 6.dp,
                indicatorHeight = 6.dp
            )
        }
        // The pager takes the width left after the indicator. The page count equals data.size, so
        // every page index is within the list, and an empty list gives no pages.
        VerticalPager(
            count = data.size,
            state = pagerState,
            modifier = Modifier.weight(1f).fillMaxHeight()
        ) { page ->
            BreathSetContent(data[page], theme)
        }
    }
}

@Composable
fun BreathSetContent(set: UiExerciseBreathParameterSet, theme: Map<String, Int>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        for (parameter in set.parameters) {
            // With weight and fill = false, each column gets at most an equal share of the row
            // without being stretched to fill it. For example, three parameters can each take up
            // to a third.
            Box(modifier = Modifier.weight(1f, fill = false).fillMaxHeight()) {
                // A resource id of 0 is read as meaning there is no image, so no painter is
                // requested for it.
                if (parameter.imageRes != 0) {
                    Image(
                        painter = painterResource(parameter.imageRes),
                        contentDescription = stringResource(parameter.type.res),
                        modifier = Modifier.height(114.dp).padding(top = 6.dp),
                        colorFilter = ColorFilter.tint(ThemeUtils.resolveThemeColor("slate800-slate200", theme))
                    )
                }
                // The arrow goes in the same Box and at the same 114dp height as the image,
                // aligned to the bottom and tinted with the parameter's own color. It is drawn
                // over the image, not beside it.
                parameter.arrowRes?.let { arrowRes ->
                    Image(
                        painter = painterResource(arrowRes),
                        contentDescription = "",
                        modifier = Modifier.height(114.dp).padding(top = 6.dp),
                        alignment = Alignment.BottomCenter,
                        colorFilter = ColorFilter.tint(parameter.color)
                    )
                }
                // The text is aligned to the bottom of the Box, so it sits over the lower part of
                // the image area and does not stack below it.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = ThemeUtils.resolveThemeColor("slate800-slate200", theme),
                                fontSize = 14.sp,
                                fontFamily = Fonts.boldFont
                            )
                        ) {
                            append(parameter.number.toString())
                        }
                        // The newline puts the number and the type label on two centered lines,
                        // for example a bold 4 above a smaller label.
                        append("\n")
                        withStyle(
                            SpanStyle(
                                color = ThemeUtils.resolveThemeColor("slate600-slate300", theme),
                                fontSize = 12.sp,
                                fontFamily = Fonts.regularFont
                            )
                        ) {
                            append(stringResource(parameter.type.res))
                        }
                    },
                    modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 8.dp),
                    textAlign = TextAlign.Center
                )
            }
        }
        // This runs after the loop in the same row, so the bracket and count come to the right of
        // all the parameter columns. Nothing is shown when repeatCount is null.
        set.repeatCount?.let { RepeatCount(it) }
    }
}

@Composable
fun RepeatCount(count: Int) {
    Row(
        modifier = Modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // FillHeight combined with fillMaxHeight stretches the bracket to the full height it is
        // given, so it spans the columns beside it.
        Image(
            painter = painterResource(R.drawable.ic_repeat_bracket),
            contentDescription = "",
            modifier = Modifier.padding(top = 6.dp).fillMaxHeight(),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(colorResource(R.color.slate800))
        )
        // Both the bracket and this count are tinted with colorResource(R.color.slate800), not
        // through ThemeUtils and the theme map.
        Text(
            text = count.toString(),
            color = colorResource(R.color.slate800),
            fontSize = 16.sp,
            fontFamily = Fonts.boldFont,
            textAlign = TextAlign.Center
        )
    }
}
