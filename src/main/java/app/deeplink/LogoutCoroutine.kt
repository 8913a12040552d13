/*
 * Signs the user out of Firebase after registering a logout listener, and wraps that call as a
 * suspend function type whose invoke ignores its scope.
 */
package app.deeplink

import android.app.Activity
import com.google.firebase.auth.FirebaseAuth
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

fun logoutCoroutine(viewModel: SessionViewModel, activity: Activity) {

    // Added before signOut so the listener is already attached when the sign-out changes the auth
    // state.
    FirebaseAuth.getInstance().addAuthStateListener(LogoutListener(viewModel, activity))

    FirebaseAuth.getInstance().signOut()
}

class LogoutCoroutine(
    private val viewModel: SessionViewModel,
    private val activity: Activity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = logoutCoroutine(viewModel, activity)
}
