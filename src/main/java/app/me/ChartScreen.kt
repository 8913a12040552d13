/*
 * Curried factory: given bar chart data, it returns a composable that draws that chart with
 * BarChart inside MaterialTheme.
 */
package app.me

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.widget.BarChart
import com.pridevex.android.presentation.common.model.UiBarChartData

val ChartScreen: (UiBarChartData) -> @Composable () -> Unit = { chartData ->
    {
        MaterialTheme {
            BarChart(
                data = chartData
            )
        }
    }
}
