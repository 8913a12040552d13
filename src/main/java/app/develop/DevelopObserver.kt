package app.develop

import androidx.lifecycle.Observer
import com.google.firebase.auth.FirebaseUser
import com.pridevex.android.domain.model.legacy.user.UserData
import com.pridevex.android.presentation.common.model.UserSubscription
import com.pridevex.android.presentation.develop.DevelopFragment

/**
 * type 0: result text; 1: signed-in user; 2: subscription state; 3: user data.
 */
class DevelopObserver(private val fragment: DevelopFragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val binding = fragment.binding
        when (type) {
            0 -> binding.resultText.text = value as String?
            1 -> binding.userIdInput.setText((value as FirebaseUser?)?.uid)
            2 -> fragment.debugViewModel.debugLiveData.value = "subscription: ${value as UserSubscription?}"
            else -> fragment.debugViewModel.subscriptions = (value as UserData?)?.properties?.subscriptions
        }
    }
}
