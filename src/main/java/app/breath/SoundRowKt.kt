@file:JvmName("SoundRowKt")

package app.breath

import android.graphics.ColorMatrixColorFilter
import b1.Color
import b1.asComposeColorFilter
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.UiSelectionState
import f0.CircleShape
import f0.RoundedCornerShape
import app.util.background
import app.util.clip
import app.util.padding
import i5.rememberImagePainter
import j2.dp
import k0.Composable
import md.colorResource
import n1.ContentScale
import w.Image
import w0.Alignment
import w0.Modifier
import z.Box
import z.fillMaxSize
import z.size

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
    // The first row gets 26dp above it and every later row 16dp, so the list starts with a larger
    // top gap.
    val topPadding = if (index > 0) 16 else 26
    // The last row gets extra space below it
    val bottomPadding = if (index == count - 1) 32 else 0
    // CenterStart places the image or placeholder drawn after the inner box at the start edge, on
    // top of the row background.
    Box(
        modifier = Modifier
            .padding(top = topPadding.dp, bottom = bottomPadding.dp)
            .background(Color.Transparent),
        contentAlignment = Alignment.CenterStart
    ) {
        // This fills the outer box, so the rounded background and row content span the full row
        // under the image.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(28))
                .background(selectionBackground(isPremium, theme, state)),
            contentAlignment = Alignment.Center
        ) {
            SelectionRow(index, isPremium, state, text, shouldAnimate, theme, onExecuteAction, onBlockedAction)
        }
        if (imageUrl != null) {
            // The matrix sets each of R, G and B to about a third of their sum and keeps alpha.
            // Pure red (255, 0, 0) becomes about (84, 84, 84).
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
            // Without an image URL, a translucent white circle keeps the image's place.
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
