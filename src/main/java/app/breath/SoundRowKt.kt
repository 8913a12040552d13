/*
 * Draws one sound row: a padded, transparent outer box holding a rounded inner box whose colour
 * comes from selectionBackground and which contains SelectionRow. The sound's picture, or a
 * translucent white circle when there is no URL, is drawn over the start edge. Spacing depends on
 * the row's position in the list. The picture is in colour only while the sound is selected. Both
 * callbacks are passed unchanged to SelectionRow.
 */
@file:JvmName("SoundRowKt")

package app.breath

import android.graphics.ColorMatrixColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeColorFilter
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.UiSelectionState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.padding
import coil.compose.rememberImagePainter
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.Image
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size

/**
 * count is used only to recognise the last row; isPremium feeds both the background choice and
 * SelectionRow.
 */
@Composable
fun SoundRow(
    index: Int,
    count: Int,
    isPremium: Boolean,
    state: UiSelectionState,
    text: String,
    imageUrl: String?,
    shouldAnimate: Boolean,
    theme: Map<String, Int>,
    onExecuteAction: (Int) -> Unit,
    onBlockedAction: () -> Unit
) {
    // With count 3, row 0 gets 26dp top and 0 bottom, row 2 gets 16dp top and 32dp bottom; a
    // single row gets 26dp top and 32dp bottom.
    val topPadding = if (index > 0) 16 else 26
    // The last row gets extra space below it
    val bottomPadding = if (index == count - 1) 32 else 0
    Box(
        modifier = Modifier
            .padding(top = topPadding.dp, bottom = bottomPadding.dp)
            .background(Color.Transparent),
        contentAlignment = Alignment.CenterStart
    ) {
        // RoundedCornerShape(28) takes a percentage of the box size, and clipping before
        // background keeps the colour inside the rounded shape.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(28))
                .background(selectionBackground(isPremium, theme, state)),
            contentAlignment = Alignment.Center
        ) {
            SelectionRow(index, isPremium, state, text, shouldAnimate, theme, onExecuteAction, onBlockedAction)
        }
        // CenterStart on the outer Box places the picture or placeholder on the left, drawn over
        // the inner box.
        if (imageUrl != null) {
            // Each output channel averages R, G and B with weight 0.33 and alpha is kept, so a
            // pure red pixel (255, 0, 0) becomes roughly (84, 84, 84).
            Image(
                painter = rememberImagePainter(imageUrl),
                contentDescription = "",
                modifier = Modifier
                    .size(62.dp)
                    .padding(start = 2.dp, top = 0.dp, end = 0.dp, bottom = 2.dp),
                alignment = Alignment.CenterEnd,
                contentScale = ContentScale.Crop,
                // Sounds that are not selected are drawn in grayscale
                colorFilter = if (state == UiSelectionState.SELECTED) null
                else ColorMatrixColorFilter(
                    floatArrayOf(
                        0.33F, 0.33F, 0.33F, 0.0F, 0.0F,
                        0.33F, 0.33F, 0.33F, 0.0F, 0.0F,
                        0.33F, 0.33F, 0.33F, 0.0F, 0.0F,
                        0.0F, 0.0F, 0.0F, 1.0F, 0.0F
                    )
                ).asComposeColorFilter()
            )
        } else {
            // The padding leaves a 50dp square inside the 52dp size, and the circle clip and
            // translucent white fill apply only to that square.
            Box(
                modifier = Modifier
                    .size(52.dp)
                    .padding(start = 2.dp, bottom = 2.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.white50p))
            )
        }
    }
}
