package app.observer

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment

/**
 * On a true value (the request succeeded) the screen closes.
 */
class StepCallback(private val fragment: Fragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) NavHostFragment.findNavController(fragment).popBackStack()
    }
}
