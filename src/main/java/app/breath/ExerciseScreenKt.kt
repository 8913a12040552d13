/*
 * Renders an information screen: a scrollable row of tab labels above a cross-faded page picked by
 * the selected tab index, which shows either styled text or a three-column grid of recommended
 * items. ExerciseScreen keeps that index in local composition state. A tab click writes the index,
 * and recomposition moves the indicator, recolours the labels and retargets the Crossfade. Colours
 * come from the supplied theme map, through ThemeUtils.themeColor or by plain map lookup.
 * RecommendedList draws each grid cell as a coloured circle under a tinted image and its caption.
 */
package app.breath

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pridevex.android.R
import com.pridevex.android.presentation.exercise.model.UiInfoRecommended
import com.pridevex.android.presentation.exercise.model.UiInfoTab

import app.ui.theme.ThemeUtils
import app.ui.widget.Fonts
import app.ui.widget.StyledText

/**
 * The index starts at 0, so the first label is highlighted and the overview text shows until
 * another tab is tapped; with an empty tabList the indicator lookup tabPositions[selectedTab] has
 * no entry 0.
 */
@Composable
fun ExerciseScreen(
    data: UiInfoTab,
    theme: Map<String, Int>,
) {
    // remember keeps the index across recompositions only, so a configuration change that
    // recreates the composition resets it to 0.
    var selectedTab by remember { mutableStateOf(0) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Zero edge padding puts the first tab flush with the column start, and the indicator is
        // offset to the bounds of whichever tab index is selected.
        ScrollableTabRow(
            selectedTabIndex = selectedTab,
            modifier = Modifier.padding(bottom = 32.dp),
            backgroundColor = Color.Transparent,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    Modifier
                        .tabIndicatorOffset(tabPositions[selectedTab]),
                    color = ThemeUtils.themeColor("slate800-slate200", theme)
                )
            }
        ) {
            // Only the index is used; each entry goes to stringResource, so tabList holds string
            // resource ids.
            data.tabList.forEachIndexed { index, _ ->
                val color = if (selectedTab == index) {
                    // The selected label gets the same strong colour as the indicator; every other
                    // label uses the muted key below.
                    ThemeUtils.themeColor("slate800-slate200", theme)
                } else {
                    ThemeUtils.themeColor("slate500-slate600", theme)
                }
                // Each tab's click writes its own index, which recomposes both this row and the
                // Crossfade below.
                Tab(
                    text = {
                        Text(
                            text = stringResource(data.tabList.get(index)),
                            fontSize = 14.sp,
                            letterSpacing = 0.sp,
                            fontFamily = Fonts.boldFont,
                            maxLines = 1,
                            color = color
                        )
                    },
                    selected = selectedTab == index,
                    onClick = { selectedTab = index }
                )
            }
        }
        // Tab 1 shows the recommended grid, tab 2 the science text, any other the overview
        Crossfade(targetState = selectedTab) { page ->
            when (page) {
                // Crossfade animates between pages when selectedTab changes, so index 0 and any
                // index above 2 both land on the overview text.
                1 -> {
                    RecommendedList(recommendedList = data.recommendedList, theme)
                }
                2 -> {
                    // Unlike themeColor, theme["..."] is a plain Map lookup that yields null when
                    // the key is absent.
                    StyledText(
                        text = data.science,
                        color = theme["slate800-slate200"],
                        linkColor = null,
                        fontSize = 14f,
                        lineSpacingMultiplier = 1.5f,
                        fontResId = R.font.avenir_ltstd_heavy
                    )
                }
                else -> {
                    StyledText(
                        text = data.overview,
                        color = theme["slate800-slate200"],
                        linkColor = null,
                        fontSize = 14f,
                        lineSpacingMultiplier = 1.5f,
                        fontResId = R.font.avenir_ltstd_heavy
                    )
                }
            }
        }
    }
}

/**
 * Lays out cells three per row. In each Box the Column is drawn after the Canvas, so the image and
 * caption paint over the circle.
 */
@Composable
fun RecommendedList(recommendedList: List<UiInfoRecommended>, theme: Map<String, Int>) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        contentPadding = PaddingValues(
            0.dp, 0.dp, 0.dp,
            0.dp
        ),
    ) {
        // One cell per list entry; an empty list produces no cells.
        items(
            count = recommendedList.size,
        ) { index ->
            Box(modifier = Modifier) {
                // colorResource is a composable call, so the colour is resolved here rather than
                // inside the DrawScope lambda.
                val circleColor = colorResource(recommendedList.get(index).circleColorRes)
                // The center is in canvas pixels. For example, at density 2 the 64dp canvas is
                // 128px wide and the 12dp radius is 24px.
                Canvas(modifier = Modifier.size(64.dp), onDraw = {
                    drawCircle(
                        color = circleColor,
                        radius = 12.dp.toPx(),
                        center = recommendedList.get(index).circlePosition,
                    )
                })
                Column(
                    modifier = Modifier.padding(bottom = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The tint recolours every icon to one theme colour, and the caption doubles
                    // as the content description.
                    Image(
                        modifier = Modifier.size(64.dp),
                        painter = painterResource(
                            recommendedList.get(
                                index
                            ).image
                        ),
                        contentDescription = recommendedList.get(index).text,
                        colorFilter = ColorFilter.tint(ThemeUtils.themeColor("slate800-slate200", theme))
                    )
                    Text(
                        modifier = Modifier
                            .padding(top = 4.dp),
                        text = recommendedList.get(index).text,
                        fontSize = 14.sp,
                        fontFamily = Fonts.regularFont,
                        textAlign = TextAlign.Center,
                        color = ThemeUtils.themeColor("slate800-slate200", theme),
                        lineHeight = 18.sp
                    )
                }
            }
        }
    }
}
