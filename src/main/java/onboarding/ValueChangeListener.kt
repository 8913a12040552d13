/*
 * Copies each new NumberPicker value into the onboarding info's gender; the old value is ignored.
 */
package onboarding

import android.widget.NumberPicker

/** Stores the chosen gender index. */
class ValueChangeListener(private val holder: WizardViewHolder) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        holder.viewModel.onboardingInfo.gender = newVal
    }
}
