package observers

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.pridevex.android.presentation.common.model.UserSubscription
import com.pridevex.android.presentation.settings.SettingsFragment

/**
 * Shows "get pro" to free users and "manage subscription" to premium ones.
 */
class SubscriptionObserver(private val fragment: SettingsFragment) : Observer<UserSubscription> {
    override fun onChanged(value: UserSubscription) {
        val premium = value == UserSubscription.PREMIUM
        fragment.binding.getProTextView.isVisible = !premium
        fragment.binding.manageSubsTextView.isVisible = premium
    }
}
