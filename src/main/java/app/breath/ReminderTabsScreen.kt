/*
 * Draws a panel with rounded top corners that holds a header bar, a row of four tabs and, with
 * full access, the content of the selected tab. The selected index is whatever viewModel.countdown
 * holds: TabRow, each TabButton and the Crossfade all read it, and a TabSelectHandler writes it
 * when a tab is tapped. Without full access, the labels, indicator, divider and header bar are
 * hidden or transparent, the icons stay muted and no content is drawn.
 */
package app.breath

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeUtils
import app.ui.widget.Fonts
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.UiExerciseReminder
import exercise.player.ExercisePlayerViewModel

/**
 * Order matters: a tab's position in this list is the index stored in viewModel.countdown and
 * matched in ReminderScreen's when, so HabitsTab at 0 falls to the else branch (ReminderList),
 * VoiceOption is 1, SoundOption is 2 and HapticTab is 3.
 */
val tabs = listOf(HabitsTab, VoiceOption, SoundOption, HapticTab)

/**
 * Renders the selectable tab button item for Reminders screen.
 */
@Composable
fun TabButton(
    index: Int,
    selectedTabIndex: Int,
    tab: Tab,
    hasAllAccess: Boolean,
    theme: Map<String, Int>,
    onClick: (Int) -> Unit,
) {
    val isSelected = selectedTabIndex == index
    // Wraps onClick in a lambda with no arguments for Tab, and remember rebuilds that lambda only
    // when onClick or index changes.
    val onClickIndex = androidx.compose.runtime.remember(onClick, index) {
        { onClick(index) }
    }

    Tab(
        selected = isSelected,
        onClick = onClickIndex,
        text = {
            Text(
                text = stringResource(tab.titleRes),
                color = when {
                    // Without full access the label is drawn transparent, so it keeps its space
                    // but cannot be seen; this branch is checked first, so selection has no effect
                    // on it.
                    !hasAllAccess -> colorResource(R.color.transparent)
                    isSelected -> ThemeUtils.resolveThemeColor("slate800-slate200", theme)
                    else -> ThemeUtils.resolveThemeColor("slate500-slate600", theme)
                },
                fontSize = 12.sp,
                fontFamily = Fonts.boldFont,
                maxLines = 1,
            )
        },
        icon = {
            Icon(
                painter = painterResource(tab.iconRes),
                contentDescription = "",
                modifier = Modifier.size(32.dp),
                tint = when {
                    // The icon stays visible in every case and takes the highlighted color only
                    // when both conditions hold; for example, a selected tab without access still
                    // gets the muted slate500-slate600 color.
                    hasAllAccess && isSelected -> ThemeUtils.resolveThemeColor("slate800-slate200", theme)
                    else -> ThemeUtils.resolveThemeColor("slate500-slate600", theme)
                },
            )
        },
    )
}

@Composable
fun ReminderScreen(
    hasAllAccess: Boolean,
    viewModel: ExercisePlayerViewModel,
    theme: Map<String, Int>,
    onSelectTab: () -> Unit,
    onMakeHabitClick: (UiExerciseReminder?) -> Unit,
    onPaywallClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
            .background(ThemeUtils.resolveThemeColor("white-slate900", theme))
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SectionHeader(hasAllAccess = hasAllAccess)

        // Each tab gets its own TabSelectHandler, which receives onSelectTab as its paywall
        // callback, while onPaywallClick goes only to the content lists below.
        TabRow(
            modifier = Modifier.padding(horizontal = 32.dp),
            selectedTabIndex = viewModel.countdown,
            backgroundColor = Color.Transparent,
            indicator = { tabPositions ->
                if (hasAllAccess) {
                    // tabPositions has one entry per tab, so countdown must stay within 0..3 here
                    // or the lookup fails.
                    TabRowDefaults.Indicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[viewModel.countdown]),
                        color = ThemeUtils.resolveThemeColor("slate800-slate200", theme),
                    )
                }
            },
            divider = {
                if (hasAllAccess) {
                    TabRowDefaults.Divider()
                }
            },
            tabs = {
                tabs.forEachIndexed { index, tabInfo ->
                    TabButton(
                        index = index,
                        selectedTabIndex = viewModel.countdown,
                        tab = tabInfo,
                        hasAllAccess = hasAllAccess,
                        theme = theme,
                        onClick = TabSelectHandler(
                            hasAllAccess = hasAllAccess,
                            onPaywallClick = onSelectTab,
                            viewModel = viewModel,
                        ),
                    )
                }
            },
        )

        // Without full access nothing is drawn below the tab row, even though tapping a tab still
        // stores its index.
        if (hasAllAccess) {
            // Crossfade is keyed on the index value and fades between the old and new content
            // whenever countdown changes.
            Crossfade(
                targetState = viewModel.countdown,
                modifier = Modifier.padding(horizontal = 32.dp),
            ) { tab ->
                when (tab) {
                    1 -> {
                        VoiceList(
                            viewModel = viewModel,
                            theme = theme,
                            showPaywallClick = onPaywallClick,
                        )
                    }

                    2 -> {
                        SoundList(
                            viewModel = viewModel,
                            theme = theme,
                            showPaywallClick = onPaywallClick,
                        )
                    }

                    3 -> {
                        VibrationSection(
                            viewModel = viewModel,
                            theme = theme,
                            showPaywallClick = onPaywallClick,
                        )
                    }

                    else -> {
                        // Any index other than 1 to 3, including 0 for HabitsTab, shows the
                        // reminder list, and this is the only branch that gets onMakeHabitClick.
                        ReminderList(
                            viewModel = viewModel,
                            theme = theme,
                            openMakeClick = onMakeHabitClick,
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun SectionHeader(hasAllAccess: Boolean) {
    // Thin bar, only visible with full access.
    Box(
        modifier = Modifier
            .padding(top = 8.dp, bottom = 4.dp)
            .height(2.dp)
            .width(36.dp)
            .background(
                if (hasAllAccess) {
                    colorResource(R.color.slate300)
                } else {
                    // The bar keeps its 36 by 2 dp size and its padding either way, so the tab row
                    // below sits at the same height with or without access.
                    Color.Transparent
                },
            )
            .clip(RoundedCornerShape(1)),
    ) {}
}
