package app.develop

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pridevex.android.domain.model.legacy.user.SubscriptionsData

/**
 * State of the developer screen.
 */
class DebugViewModel : ViewModel() {
    /** Position of the chosen entry in the screen's option list. */
    @JvmField var selectedIndex = 0

    /** The signed-in user's subscriptions, written back by the subscription button. */
    @JvmField var subscriptions: SubscriptionsData? = null

    /** Text for the result line. */
    val debugLiveData = MutableLiveData<String>()
}
