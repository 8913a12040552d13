/*
 * Renders leaderboard entries as a plain Column with one row per entry, each row showing a rank, a
 * name and a value. The rank comes only from the entry's position in the list, so the caller's
 * ordering decides it.
 */
package app.me.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.widget.Fonts
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.UiMeLeaderboard

@Composable
fun LeaderboardList(values: List<UiMeLeaderboard>) {
    Column(
        modifier = Modifier
            .background(colorResource(R.color.white))
    ) {
        // Column is not lazy, so every entry is composed at once; index 0 is the first row and
        // becomes rank #1.
        values.forEachIndexed { index, item ->
            LeaderboardRow(index, data = item)
        }
    }
}

@Composable
fun LeaderboardRow(index: Int, data: UiMeLeaderboard) {
    // Weights 1, 2 and 1 split the width into quarters, so the name takes half the row and the
    // rank and the value a quarter each, before padding.
    Row(
        modifier = Modifier
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The rank is one-based: index 4 shows "#5".
        Text(
            text = "#${index + 1}",
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
            textAlign = TextAlign.Start,
            fontFamily = Fonts.regularFont,
            fontSize = 18.sp,
            color = colorResource(R.color.black),
        )
        Text(
            text = data.name,
            modifier = Modifier
                .weight(2f)
                .padding(start = 12.dp, end = 12.dp),
            textAlign = TextAlign.Center,
            fontFamily = Fonts.regularFont,
            fontSize = 18.sp,
            color = colorResource(R.color.black),
        )
        // The value is aligned to the end and drawn in a different color from the rank and the
        // name.
        Text(
            text = "${data.value}",
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
            textAlign = TextAlign.End,
            fontFamily = Fonts.regularFont,
            fontSize = 18.sp,
            color = colorResource(R.color.legacy_8),
        )
    }
}
