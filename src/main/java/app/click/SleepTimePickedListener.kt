package app.click

import android.view.View
import com.google.android.material.timepicker.MaterialTimePicker
import com.pridevex.android.presentation.settings.AboutMeFragment

/**
 * OK on the sleep-time picker: stores the picked time as "H:m", as the wake-up picker does.
 */
class SleepTimePickedListener(
    private val fragment: AboutMeFragment,
    private val picker: MaterialTimePicker
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.sleepWakeViewModel.sleepTime.value = "${picker.hour % 24}:${picker.minute}"
    }
}
