package callbacks

import androidx.lifecycle.Observer
import com.pridevex.android.presentation.onboarding.WelcomeFragment
import com.pridevex.android.presentation.onboarding.WizardFragment

/**
 * One observer class for the onboarding screens: the welcome buttons follow its visible flag, the
 * wizard pager follows its page index.
 */
class StepCallback private constructor(private val owner: Any) : Observer<Any?> {

    constructor(fragment: WelcomeFragment) : this(fragment as Any)

    constructor(fragment: WizardFragment) : this(fragment as Any)

    override fun onChanged(value: Any?) {
        when (val owner = owner) {
            is WelcomeFragment -> owner.binding.getStartedTextView.isEnabled = value == true
            is WizardFragment -> owner.binding.wizardViewPager.currentItem = value as Int
        }
    }
}
