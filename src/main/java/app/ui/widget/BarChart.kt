/*
 * Draws a row of evenly spaced vertical bars, one for each entry in data.items, with the entry's
 * label under each bar. Each value is treated as a fraction of data.maxSize and multiplied by it
 * to get the bar height. Values below 0.03 are raised to 0.03 so that small bars stay visible.
 * Labels are bold, black and 16sp, and are cut to one line with an ellipsis.
 */
package app.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.UiBarChartData

@Composable
fun BarChart(data: UiBarChartData) {
    // heightIn caps the whole row, bars and labels together, at data.maxSize.
    Row(
        Modifier
            .heightIn(max = data.maxSize),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        data.items.forEach {
            // For example, with maxSize 200.dp a value of 0.01 becomes 0.03 and gives a 6dp bar,
            // while 0.5 gives a 100dp bar.
            val height: Dp = when {
                it.value < 0.03 -> 0.03f // keep a minimum height of 3%
                else -> it.value
            }.times(data.maxSize)

            // weight(1f) gives every column an equal share of the row's width. The fixed 48dp bar
            // is centred inside that share.
            Column(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The Int overload of RoundedCornerShape takes a percentage, so the corners are 8%
                // of the bar's size.
                Box(
                    modifier = Modifier
                        .height(height)
                        .width(48.dp)
                        .background(
                            color = it.barColor,
                            shape = RoundedCornerShape(8),
                        )
                )
                Text(
                    text = it.label,
                    fontSize = 16.sp,
                    color = colorResource(R.color.black),
                    fontFamily = Fonts.boldFont,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
