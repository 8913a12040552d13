/*
 * Shows user levels as a lazily composed list of cards. Each card reads isLocked to pick its
 * background and text colors and to decide whether a lock image is layered over its content. A
 * card shows the level number, the completed count labelled as breaths, and progress as the
 * completed count over xpNextLevel.
 */
package app.me.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.widget.Fonts
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.UiLevel

@Composable
fun LevelCard(data: UiLevel) {
    // Locked and unlocked levels differ only in these colors and the lock image; the text content
    // is the same for both.
    val backgroundColor = if (data.isLocked) colorResource(R.color.legacy_21) else colorResource(R.color.legacy_16)

    // RoundedCornerShape with an Int takes a percentage, so each corner is rounded by 26 percent
    // of the card's smaller side.
    Card(
        modifier = Modifier
            .padding(vertical = 12.dp),
        shape = RoundedCornerShape(26),
        backgroundColor = backgroundColor,
        elevation = 4.dp
    ) {
        val textColor = if (data.isLocked) colorResource(R.color.legacy_20) else colorResource(R.color.black)

        // The Row fills the card's width, and SpaceBetween pushes the two labels to the start and
        // the progress text to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.fillMaxHeight()
            ) {
                Text(
                    text = "${stringResource(id = R.string.level)} ${data.levelId}",
                    modifier = Modifier.padding(8.dp),
                    color = textColor,
                    fontSize = 18.sp,
                    fontFamily = Fonts.regularFont,
                    textAlign = TextAlign.Start
                )

                // The same completedCount appears here and again as the numerator of the progress
                // text below.
                Text(
                    text = "${data.completedCount} ${stringResource(id = R.string.breaths)}",
                    modifier = Modifier.padding(8.dp),
                    color = textColor,
                    fontSize = 18.sp,
                    fontFamily = Fonts.regularFont,
                    textAlign = TextAlign.Start
                )
            }

            // For a completedCount of 40 and an xpNextLevel of 100 this reads "40 / 100"; no
            // percentage is computed and no clamping is applied.
            Text(
                text = "${data.completedCount} / ${data.xpNextLevel}",
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(8.dp),
                color = textColor,
                fontSize = 18.sp,
                fontFamily = Fonts.regularFont,
                textAlign = TextAlign.End
            )
        }

        // Lock icon drawn over the card content
        if (data.isLocked) {
            // Padding of 32dp inside the full card width shrinks the icon, and ContentScale.Fit
            // keeps its aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.ic_lock_white),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(32.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}

@Composable
fun LevelList(values: List<UiLevel>) {
    LazyColumn(
        contentPadding = PaddingValues(horizontal = 32.dp)
    ) {
        // Only the visible cards are composed, and an empty list composes no cards.
        items(values.size) { index ->
            LevelCard(values[index])
        }
    }
}
