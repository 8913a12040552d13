/*
 * Curried factory: given a list of levels, it returns a composable that shows them through
 * LevelList wrapped in MaterialTheme.
 */
package app.me

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import app.me.ui.LevelList
import com.pridevex.android.presentation.common.model.UiLevel

val UiLevelsScreen: (List<UiLevel>) -> @Composable () -> Unit = { levels ->
    {
        MaterialTheme {
            LevelList(
                values = levels
            )
        }
    }
}
