package onboarding

import android.widget.DatePicker

/** Stores the chosen birthday as (year, month, day), the month 0-based as the picker gives it. */
class DateChangeListener(private val holder: WizardViewHolder) : DatePicker.OnDateChangedListener {
    override fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        holder.viewModel.onboardingInfo.birthday = Triple(year, monthOfYear, dayOfMonth)
    }
}
