package app.deeplink

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.launch

/**
 * Waits for the sign-out to land, then resets the app (the cached user data cleared, then the
 * session's reset flag set); it listens once.
 */
class LogoutListener(private val viewModel: SessionViewModel, private val activity: Activity) : FirebaseAuth.AuthStateListener {
    override fun onAuthStateChanged(auth: FirebaseAuth) {
        if (auth.currentUser != null) return
        auth.removeAuthStateListener(this)
        if (!activity.isFinishing) viewModel.viewModelScope.launch { resetAppCoroutine(viewModel) }
    }
}
