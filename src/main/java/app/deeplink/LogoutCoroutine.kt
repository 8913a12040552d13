package app.deeplink

import android.app.Activity
import com.google.firebase.auth.FirebaseAuth

fun logoutCoroutine(viewModel: SessionViewModel, activity: Activity) {

    // Register before signOut so the listener observes the resulting state change.
    FirebaseAuth.getInstance().addAuthStateListener(LogoutListener(viewModel, activity))

    FirebaseAuth.getInstance().signOut()
}
