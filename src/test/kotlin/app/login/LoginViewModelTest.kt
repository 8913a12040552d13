/*
 * Checks that a failed Firebase Auth task reaches LoginViewModel's message stream as the
 * exception's own message text. shownFor first waits for the task to finish, then hands it to
 * processLoginTask and returns the first non-null message.
 */
package app.login

import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.await
import testing.awaitValue

/** The Auth answers that email sign-in and sign-up can get, as the login screen shows them. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private val auth = FirebaseAuth.getInstance()

    private fun shownFor(task: Task<AuthResult>): String? {
        // Tasks.await throws when the task failed, and runCatching swallows that because only
        // completion matters here.
        runCatching { await { Tasks.await(task) } }
        val viewModel = LoginViewModel(ApplicationProvider.getApplicationContext())
        viewModel.processLoginTask(task)
        return viewModel.message.awaitValue { it != null }!!.value
    }

    @Test
    fun authErrorsReachTheScreenAsTheirMessages() {
        // nanoTime makes each address new, so account creation never meets an address that is
        // already taken.
        val email = "err${System.nanoTime()}@b.example"
        await { Tasks.await(auth.createUserWithEmailAndPassword(email, "secret1")) }
        // Signing out first makes the next call a fresh sign-in with the wrong password.
        auth.signOut()
        val wrongPassword = auth.signInWithEmailAndPassword(email, "wrong12")
        assertEquals(wrongPassword.exception!!.message, shownFor(wrongPassword))
    }
}
