package callbacks

import androidx.lifecycle.Observer
import com.pridevex.android.presentation.onboarding.WizardFragment

/** The wizard pager follows the view model's page index. */
fun StepCallback(fragment: WizardFragment): Observer<Any?> =
    Observer { fragment.binding.wizardViewPager.currentItem = it as Int }
