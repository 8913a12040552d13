/*
 * Renders a vertically scrollable list of exercise reminders, each as a rounded card showing a
 * date string, a friendly rendering of its days and a pencil icon. ReminderList reads the
 * reminders from the view model. It shows either a centred empty-state message containing the
 * exercise name or one ReminderItem per reminder, followed in both cases by a button. Row taps and
 * the button both go through the same openMakeClick callback: a row passes its reminder, the
 * button passes null. Every colour comes from ThemeUtils.resolveThemeColor, using the theme map
 * handed down by the caller.
 */
package app.breath

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeUtils
import app.ui.widget.boldFont
import app.ui.widget.Fonts
import app.ui.widget.heavyFont
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.UiExerciseReminder
import exercise.player.ExercisePlayerViewModel

/**
 * Draws one reminder as a full-width rounded card whose whole row is clickable and reports this
 * reminder back through openMakeClick.
 */
@Composable
fun ReminderItem(
    habit: UiExerciseReminder,
    // extra top spacing, given to the first item of the list
    expanded: Boolean,
    theme: Map<String, Int>,
    openMakeClick: (UiExerciseReminder) -> Unit
) {
    // Modifier order matters here. The padding comes first, so it acts as an outer margin outside
    // the card, and clip precedes background, so the fill follows the 12dp rounded corners.
    Box(
        modifier = Modifier
            .padding(top = if (expanded) 32.dp else 0.dp, bottom = 16.dp)
            .then(
                Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        color = ThemeUtils.resolveThemeColor("slate200-slate800", theme)
                    )
            )
            .fillMaxWidth()
    ) {
        // Because this clickable Row sits inside the clipped Box, its touch ripple is also cut to
        // the rounded card shape.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .clickable {
                    openMakeClick(habit)
                }
                .fillMaxWidth()
        ) {
            Text(
                text = habit.strDate,
                fontFamily = boldFont,
                fontSize = 14.sp,
                color = ThemeUtils.resolveThemeColor("slate800-slate200", theme),
                modifier = Modifier.padding(start = 8.dp),
            )
            // weight(1f) gives this text all the width left over after the date and the icon,
            // which keeps the pencil pinned to the row's end and lets a long list of days wrap.
            Text(
                text = UiExerciseReminder.daysFriendlyFormat(
                    LocalContext.current.resources,
                    habit.days
                ),
                fontFamily = boldFont,
                fontSize = 14.sp,
                color = ThemeUtils.resolveThemeColor("slate600-slate300", theme),
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp, vertical = 12.dp),
            )
            // size fixes a 24dp box first, and the end padding is taken inside it, so the tinted
            // icon is drawn within the remaining 16dp-wide area.
            Image(
                modifier = Modifier
                    .size(24.dp)
                    .height(24.dp)
                    .padding(end = 8.dp),
                painter = painterResource(id = R.drawable.ic_edit_pencil),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    color = ThemeUtils.resolveThemeColor("slate800-slate200", theme)
                )
            )
        }
    }
}

/**
 * The callback takes a nullable reminder and is passed unchanged to ReminderItem. ReminderItem's
 * non-null parameter type accepts it, because a function that takes a nullable value can stand in
 * for one that takes a non-null value.
 */
@Composable
fun ReminderList(
    viewModel: ExercisePlayerViewModel,
    theme: Map<String, Int>,
    openMakeClick: (UiExerciseReminder?) -> Unit
) {
    val items = viewModel.reminders
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .then(
                Modifier
                    .verticalScroll(
                        rememberScrollState()
                    )
            )
    ) {
        // With no reminders, a message replaces the rows, while the button below is drawn in both
        // cases.
        if (items.isEmpty()) {
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // The exercise name is inserted into the resource text with String.format, so the
                // string must carry a matching placeholder.
                Text(
                    text = stringResource(R.string.text_player_no_habits).format(
                        viewModel.exercise.name
                    ),
                    fontFamily = heavyFont,
                    fontSize = 14.sp,
                    color = ThemeUtils.resolveThemeColor("slate600-slate300", theme),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )
            }
        } else {
            // Only index 0 gets expanded = true. With three reminders, for example, the first card
            // has 32dp of top padding and the other two have none, and each keeps its 16dp bottom
            // gap.
            items.forEachIndexed { index, item ->
                ReminderItem(
                    habit = item,
                    expanded = index == 0,
                    openMakeClick = openMakeClick,
                    theme = theme
                )
            }
        }

        // The button invokes the callback with null, which is how the caller can tell it apart
        // from row taps, since those pass an existing reminder.
        Button(
            modifier = Modifier.padding(bottom = 32.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ThemeUtils.resolveThemeColor("slate800-slate200", theme)
            ),
            shape = RoundedCornerShape(28.dp),
            onClick = {
                openMakeClick.invoke(null)
            }
        ) {
            Text(
                text = stringResource(R.string.make_habit),
                fontFamily = Fonts.heavyFont,
                fontSize = 18.sp,
                letterSpacing = 0.sp,
                color = ThemeUtils.resolveThemeColor("white-slate800", theme),
                modifier = Modifier
                    .padding(
                        horizontal = 20.dp, vertical = 8.dp
                    )
                    .align(Alignment.CenterVertically),
            )
        }
    }
}
