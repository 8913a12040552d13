/*
 * Shows the exercise player's vibration option as a single toggle row, or a placeholder when it
 * can't be offered. A pair in the view model's selection LiveData drives it: the first value
 * enables the row, and the second chooses between the coming-soon view, the unavailable message
 * and the toggle. A tap writes a new pair back into the same LiveData, and the observer copies it
 * into Compose state.
 */
package app.breath

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.UiSelectionState
import app.ui.theme.ThemeUtils
import app.ui.widget.Fonts
import exercise.player.ExercisePlayerViewModel

@Composable
fun VibrationSection(
    viewModel: ExercisePlayerViewModel,
    theme: Map<String, Int>,
    showPaywallClick: () -> Unit
) {
    // The initial value, the observer and the tap handler below all use this one LiveData.
    val selectedState = viewModel.selectionLiveData
    val owner = LocalLifecycleOwner.current

    // Collect initial state
    var state by remember { mutableStateOf(selectedState.value) }
    // Keying on the LiveData and owner re-registers the observer if either changes, and onDispose
    // removes it when this leaves the composition.
    DisposableEffect(selectedState, owner) {
        val observer = Observer<Pair<Boolean, UiSelectionState>> {
            state = it
        }
        selectedState.observe(owner, observer)
        onDispose { selectedState.removeObserver(observer) }
    }

    when {
        // The state is null until the LiveData holds a value, so that case falls back to the
        // coming-soon view.
        state == null || state?.second == UiSelectionState.SOON -> ComingSoon(theme)
        state?.second == UiSelectionState.UNAVAILABLE -> UnavailableMessage(theme)
        else -> state?.let {
            Column(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth()
            ) {
                // A one-item list, hence positions 1 and position 0.
                SelectableItem(
                    positions = 1,
                    position = 0,
                    learningStyles = false,
                    state = it.second,
                    text = stringResource(R.string.vibration_guide),
                    enabled = it.first,
                    theme = theme,
                    onBlockedAction = showPaywallClick,
                    onExecuteAction = {
                        viewModel.apply {
                            // Reads the LiveData value, not the Compose copy, and does nothing if
                            // it is null. SELECTED becomes UNSELECTED, and any other state becomes
                            // SELECTED.
                            selectedState.value?.let { expression ->
                                exercise.vibrationState =
                                    if (expression.second == UiSelectionState.SELECTED) {
                                        UiSelectionState.UNSELECTED
                                    } else {
                                        UiSelectionState.SELECTED
                                    }
                                // The first value is always true here, and setting it triggers the
                                // observer above, which redraws the row.
                                selectedState.value =
                                    Pair(true, exercise.vibrationState)
                            }
                        }
                    }
                )
            }
        }
    }
}

/**
 * Centered title and explanation, both colored from the same theme key.
 */
@Composable
fun UnavailableMessage(theme: Map<String, Int>) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.unavailable),
            color = ThemeUtils.resolveThemeColor("slate600-slate300", theme),
            fontSize = 18.sp,
            fontFamily = Fonts.boldFont,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.vibration_unavailable),
            modifier = Modifier.padding(horizontal = 32.dp),
            color = ThemeUtils.resolveThemeColor("slate600-slate300", theme),
            fontSize = 14.sp,
            fontFamily = Fonts.heavyFont,
            textAlign = TextAlign.Center
        )
    }
}
