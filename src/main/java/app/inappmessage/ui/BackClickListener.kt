package app.inappmessage.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Back button of a settings screen: leaves it.
 */
class BackClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
