package app.observer

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.pridevex.android.R
import com.pridevex.android.presentation.settings.CancelSubsFragment
import com.pridevex.android.presentation.settings.CancelSubsOtherFragment

/**
 * On a true value (the request succeeded) the screen closes; a sent cancel reason goes on to the
 * steps that cancel the subscription in the store.
 */
class StepCallback(private val fragment: Fragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value && (fragment is CancelSubsFragment || fragment is CancelSubsOtherFragment)) {
            NavHostFragment.findNavController(fragment).navigate(R.id.toCancelSubsStepsFragment)
        } else if (value) NavHostFragment.findNavController(fragment).popBackStack()
    }
}
