package app.breath

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.UiSelectionState

import app.ui.theme.ThemeUtils
import app.ui.widget.Fonts

/**
 * Selection item inside a rounded, colored box
 *
 * @param position: the position index of the [Int]
 * @param positions: the number of items of the [Int]
 * @param learningStyles: whether the item is locked, of the [Boolean]
 * @param state: the selection state of the [UiSelectionState]
 * @param text: the display text of the [String]
 * @param enabled: whether the check change is animated, of the [Boolean]
 * @param theme: the color map of the [Map<String, Int>]
 * @param onExecuteAction: the action with the position index of the [Function1<Int, Unit>]
 * @param onBlockedAction: the action for a locked item of the [Function0<Unit>]
 *
 */
@Composable
fun SelectableItem(
    position: Int,
    positions: Int,
    learningStyles: Boolean,
    state: UiSelectionState,
    text: String,
    enabled: Boolean,
    theme: Map<String, Int>,
    onExecuteAction: (index: Int) -> Unit,
    onBlockedAction: () -> Unit
) {
    // The first item gets 32dp top padding and later items 16dp, and only the last item gets 32dp
    // bottom padding; with positions = 3 the items get top/bottom 32/0, 16/0 and 16/32, and a
    // single item gets 32/32.
    Box(
        modifier = Modifier
            .padding(
                top = if (position > 0) 16.dp else 32.dp,
                bottom = if (position == positions - 1) 32.dp else 0.dp
            )
            .clip(RoundedCornerShape(28.dp))
            .background(
                selectionBackground(
                    enabled = learningStyles,
                    theme = theme,
                    state = state
                )
            )
    ) {
        SelectionRow(
            position = position,
            selectedStyle = learningStyles,
            state = state,
            text = text,
            enabled = enabled,
            theme = theme,
            onExecuteAction = onExecuteAction,
            onBlockedAction = onBlockedAction,
        )
    }
}

/**
 * Compose UI row from [SelectableItem]
 *
 * @param position: the position index of the [Int]
 * @param selectedStyle: whether the item is locked, of the [Boolean]
 * @param state: the selection state of the [UiSelectionState]
 * @param text: the display text of the [String]
 * @param enabled: whether the check change is animated, of the [Boolean]
 * @param theme: the color map of the [Map<String, Int>]
 * @param onExecuteAction: the action with the position index of the [Function1<Int, Unit>]
 * @param onBlockedAction: the action for a locked item of the [Function0<Unit>]
 *
 */
@Composable
fun SelectionRow(
    position: Int,
    selectedStyle: Boolean,
    state: UiSelectionState,
    text: String,
    enabled: Boolean,
    theme: Map<String, Int>,
    onExecuteAction: (index: Int) -> Unit,
    onBlockedAction: () -> Unit
) {
    // The click lambda is remembered against every value it captures, so a changed position or
    // callback builds a new handler instead of keeping the old one.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = remember(selectedStyle, onBlockedAction, onExecuteAction, position) {
                    {
                        // A locked item never reports its position; the tap goes only to
                        // onBlockedAction, so locked rows cannot be selected from here.
                        if (selectedStyle) onBlockedAction() else onExecuteAction(position)
                    }
                }
            )
            .defaultMinSize(minWidth = Dp.Unspecified, minHeight = 56.dp)
            .padding(horizontal = 12.dp)
    ) {
        // The locked flag outranks the selection state for the text colour, so a locked row stays
        // white even when selected.
        Text(
            text = text,
            color = if (selectedStyle) colorResource(R.color.white) else if (state == UiSelectionState.SELECTED) ThemeUtils.resolveThemeColor(
                "white-slate800",
                theme
            ) else ThemeUtils.resolveThemeColor("slate600-slate300", theme),
            fontFamily = Fonts.boldFont,
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .weight(1f)
        )
        // A locked row shows the lock icon in place of the check, so no selection animation runs
        // for it.
        if (selectedStyle) {
            Image(
                painter = painterResource(R.drawable.ic_lock_white),
                contentDescription = "",
                modifier = Modifier.size(32.dp)
            )
        } else {
            // The enabled flag decides only whether the check animates; the check is drawn in both
            // cases.
            AnimatedCheck(
                state = state,
                selectedStyle = enabled,
            )
        }
    }
}

/**
 * Animate the selection circle
 *
 * @param state: the selection state of the [UiSelectionState]
 * @param selectedStyle: whether the check change is animated, of the [Boolean]
 *
 */
@Composable
fun AnimatedCheck(state: UiSelectionState, selectedStyle: Boolean) {
    // The composition is null until the raw resource loads, and each branch passes it through
    // unchanged.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.ic_check_animation)
    )

    when (state) {
        UiSelectionState.SELECTED -> {
            // SELECTED plays the first half of the check animation, progress 0 to 0.5.
            val anim = animateLottieCompositionAsState(
                composition,
                clipSpec = LottieClipSpec.Progress(
                    min = 0f,
                    max = 0.5f
                )
            )
            LottieAnimation(
                modifier = Modifier.size(32.dp),
                composition = composition,
                progress = if (selectedStyle) anim.value else 0.5f
            )
        }
        UiSelectionState.UNSELECTED -> {
            // UNSELECTED plays the second half, 0.5 to 1, so toggling runs the animation forward
            // rather than in reverse.
            val anim = animateLottieCompositionAsState(
                composition,
                clipSpec = LottieClipSpec.Progress(
                    min = 0.5f,
                    max = 1f
                )
            )
            LottieAnimation(
                modifier = Modifier.size(32.dp),
                composition = composition,
                progress = if (selectedStyle) anim.value else 1f
            )
        }
        else -> {
            // Any other state shows the first frame without animating.
            LottieAnimation(
                modifier = Modifier.size(32.dp),
                composition = composition,
                progress = 0f
            )
        }
    }
}

/** Background color of selection options */
@Composable
fun selectionBackground(
    enabled: Boolean,
    theme: Map<String, Int>,
    state: UiSelectionState
): Color {
    // The locked flag outranks the selection state here too; otherwise selected and unselected
    // rows use the same theme key pair in swapped order.
    return if (enabled) colorResource(R.color.plum600) else {
        if (state == UiSelectionState.SELECTED) ThemeUtils.resolveThemeColor(
            "slate800-slate200",
            theme
        ) else ThemeUtils.resolveThemeColor("slate200-slate800", theme)
    }
}
