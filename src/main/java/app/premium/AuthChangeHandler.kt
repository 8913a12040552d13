package app.premium

import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.pridevex.android.R
import com.pridevex.android.presentation.PrideVexActivity

/** After a logout reset the whole back stack is replaced by the welcome screen. */
class AuthChangeHandler(private val activity: PrideVexActivity) : (Boolean) -> Unit {
    override fun invoke(reset: Boolean) {
        if (!reset) return
        activity.findNavController(R.id.rootFragmentContainerView).navigate(
            R.id.toWelcomeFragment,
            null,
            NavOptions.Builder().setPopUpTo(R.id.nav_root, true).build()
        )
    }
}
