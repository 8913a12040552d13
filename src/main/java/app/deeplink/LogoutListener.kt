package app.deeplink

import android.app.Activity
import com.google.firebase.auth.FirebaseAuth
import com.pridevex.android.presentation.common.model.disposable

/**
 * Waits for the sign-out to land, then asks the session to reset; it listens once.
 */
class LogoutListener(private val viewModel: SessionViewModel, private val activity: Activity) : FirebaseAuth.AuthStateListener {
    override fun onAuthStateChanged(auth: FirebaseAuth) {
        if (auth.currentUser != null) return
        auth.removeAuthStateListener(this)
        if (!activity.isFinishing) viewModel.resetState.value = disposable(true)
    }
}
