/*
 * Handles a tab click: without full access it calls the paywall callback first, and then it always
 * stores the tapped index in viewModel.countdown.
 */
package app.breath

import exercise.player.ExercisePlayerViewModel

class TabSelectHandler(
    private val hasAllAccess: Boolean,
    private val onPaywallClick: () -> Unit,
    private val viewModel: ExercisePlayerViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (!hasAllAccess) {
            onPaywallClick()
        }
        viewModel.countdown = index
    }
}
