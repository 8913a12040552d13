package splashmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.pridevex.android.R

/**
 * Chooses the first screen after the splash: Welcome when signed out, Main when signed in. The
 * choice is handed out once both the start-up check and the logo animation are done.
 */
class SplashViewModel : ViewModel() {

    data class NavigationEvent(val navigate: Boolean)

    private val startup = MutableLiveData<Unit>()
    val startupEvent: LiveData<Unit> = startup

    private val navigation = MutableLiveData<NavigationEvent>()
    val navigationEvent: LiveData<NavigationEvent> = navigation

    private var destination: Int? = null
    private var animationDone = false
    private var navigated = false

    fun startUp() {
        destination = if (FirebaseAuth.getInstance().currentUser == null) {
            R.id.splashToWelcome
        } else {
            R.id.splashToMain
        }
        startup.value = Unit
    }

    fun delayNavComplete() {
        animationDone = true
        navigation.value = NavigationEvent(destination != null)
    }

    /** Returns the action to take now, once; a notification's extras are left to the activity. */
    fun interceptPushNotificationDeepLink(intent: Intent?): Int? {
        if (!animationDone || navigated) return null
        return destination?.also { navigated = true }
    }
}
