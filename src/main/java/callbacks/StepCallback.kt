package callbacks

import androidx.lifecycle.Observer
import com.pridevex.android.presentation.onboarding.WelcomeFragment

/**
 * The onboarding observer: the welcome buttons follow its visible flag (the wizard pager's page
 * index is followed by the StepCallback function beside it).
 */
class StepCallback(private val fragment: WelcomeFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.binding.getStartedTextView.isEnabled = value == true
    }
}
