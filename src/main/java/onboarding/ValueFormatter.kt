package onboarding

import android.widget.NumberPicker

/** Shows the gender label for a picker index. */
class ValueFormatter(private val holder: WizardViewHolder) : NumberPicker.Formatter {
    override fun format(value: Int): String = holder.viewModel.genderArray[value]
}
