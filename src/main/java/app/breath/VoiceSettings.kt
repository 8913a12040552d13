/*
 * Lists the exercise's voices as a scrollable column of rows, or shows the coming-soon view when
 * there are none. A tap rewrites the state of every voice in the exercise, then refills the view
 * model's list from it.
 */
package app.breath

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import exercise.player.ExercisePlayerViewModel
import com.pridevex.android.presentation.common.model.UiSelectionState

@Composable
fun VoiceList(
    viewModel: ExercisePlayerViewModel,
    theme: Map<String, Int>,
    showPaywallClick: () -> Unit
) {
    if (viewModel.voices.isEmpty()) {
        ComingSoon(theme)
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            viewModel.voices.forEachIndexed { index, uiVoice ->
                SoundRow(
                    index = index,
                    count = viewModel.voices.size,
                    isPremium = uiVoice.isBlocked,
                    state = uiVoice.state,
                    text = uiVoice.name,
                    imageUrl = uiVoice.imageUrl,
                    shouldAnimate = uiVoice.shouldAnimate,
                    theme = theme,
                    onExecuteAction = {
                        viewModel.exercise.voices.forEachIndexed { i, v ->
                            if (v.state == UiSelectionState.SELECTED) {
                                // A voice that was SELECTED becomes UNSELECTED, even if it was
                                // tapped, so tapping the current choice clears it. Otherwise the
                                // tapped voice becomes SELECTED and the rest become NONE. For
                                // example, SELECTED, NONE, NONE with a tap on index 2 gives
                                // UNSELECTED, NONE, SELECTED.
                                v.state = UiSelectionState.UNSELECTED
                            } else if (i == it) {
                                v.state = UiSelectionState.SELECTED
                            } else {
                                v.state = UiSelectionState.NONE
                            }
                        }
                        viewModel.voices.clear()
                        viewModel.voices.addAll(viewModel.exercise.voices)
                    },
                    onBlockedAction = showPaywallClick
                )
            }
        }
    }
}
