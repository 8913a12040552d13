package onboarding

import android.view.View

/** Toggles one "how can we help" answer; the page is complete while any answer is chosen. */
class LayerClickListener(
    private val row: View,
    private val holder: WizardViewHolder,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val options = holder.viewModel.onboardingInfo.howHelpOptions
        options[index] = !options[index]
        row.isSelected = options[index]
        holder.viewModel.completedState.value = options.any { it }
    }
}
