/*
 * Shows the exercise's sounds as a vertically scrollable list of selectable rows, or ComingSoon
 * when the view model has none. Each row gets its position, the list size, the sound's blocked
 * flag, state, name and animation flag, a tap callback and the paywall callback. The tap callback
 * rewrites the state of every sound in viewModel.exercise.sounds, then copies that list into
 * viewModel.sounds, the list this composable reads. Both lists must therefore hold the same sounds
 * in the same order for row indexes to match.
 */
@file:JvmName("SoundListKt")

package app.breath

import com.pridevex.android.presentation.common.model.UiSelectionState
import androidx.compose.runtime.Composable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import exercise.player.ExercisePlayerViewModel

@Composable
fun SoundList(viewModel: ExercisePlayerViewModel, theme: Map<String, Int>, showPaywallClick: () -> Unit) {
    val sounds = viewModel.sounds
    if (sounds.isEmpty()) {
        ComingSoon(theme)
    } else {
        val scrollState = rememberScrollState(0)
        Column(modifier = Modifier.fillMaxWidth().verticalScroll(scrollState)) {
            // The row index passed here is the same index the tap callback later compares with
            // positions in viewModel.exercise.sounds.
            sounds.forEachIndexed { index, sound ->
                SelectableItem(
                    index,
                    sounds.size,
                    sound.isBlocked,
                    sound.state,
                    sound.name,
                    sound.shouldAnimate,
                    theme,
                    { newIndex: Int ->
                        val selectedIndex: Int? = newIndex
                        // A selected sound is toggled off; otherwise only the tapped sound becomes selected
                        viewModel.exercise.sounds.forEachIndexed { i, item ->
                            if (item.state == UiSelectionState.SELECTED) {
                                // A previously selected sound animates out, whether it was tapped
                                // again or another sound was tapped; e.g. states [SELECTED, NONE,
                                // NONE] with index 2 tapped become [UNSELECTED, NONE, SELECTED].
                                item.state = UiSelectionState.UNSELECTED
                                item.shouldAnimate = true
                            } else if (selectedIndex == null || i != selectedIndex) {
                                // selectedIndex is built from a non-null Int, so the null branch
                                // never matches and only the index comparison decides.
                                item.shouldAnimate = false
                                item.state = UiSelectionState.NONE
                            } else {
                                item.shouldAnimate = true
                                item.state = UiSelectionState.SELECTED
                            }
                        }
                        // Replacing the contents of viewModel.sounds with the updated exercise
                        // sounds is what lets the rows built above show the new states.
                        viewModel.sounds.clear()
                        viewModel.sounds.addAll(viewModel.exercise.sounds)
                    },
                    showPaywallClick
                )
            }
        }
    }
}
