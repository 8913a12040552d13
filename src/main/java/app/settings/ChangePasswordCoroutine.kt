/*
 * Checks a password change, then reauthenticates the signed-in user with the old password and sets
 * the new one through Firebase Auth. Each check posts a localized message and stops at the first
 * failure, and the Firebase result is posted later as passwordChanged true or as the exception's
 * message. The function returns as soon as the Firebase task starts, so callers can't await the
 * outcome. ChangePasswordCoroutine wraps it as a suspend function of a CoroutineScope.
 */
package app.settings

import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.disposable
import com.google.firebase.auth.EmailAuthProvider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun changePasswordCoroutine(
    oldPassword: String,
    viewModel: ChangePasswordViewModel,
    settingsActivity: android.app.Activity,
    newPassword: String,
    confirmPass: String
) {
    if (oldPassword.trim().isEmpty()) {
        viewModel.messages.postValue(
            disposable(settingsActivity.getString(R.string.invalid_old_pass))
        )
        return
    }
    if (newPassword.trim().isEmpty()) {
        viewModel.messages.postValue(
            disposable(settingsActivity.getString(R.string.empty_new_pass))
        )
        return
    }
    // The length is measured after trimming, but the untrimmed value is the one compared and sent.
    // For example, "  abc  " trims to 3 characters and fails, while "abcdef " counts 6 and passes,
    // reaching Firebase with its trailing space.
    if (newPassword.trim().length < 6) {
        viewModel.messages.postValue(
            disposable(settingsActivity.getString(R.string.invalid_new_pass))
        )
        return
    }
    if (confirmPass != newPassword) {
        viewModel.messages.postValue(
            disposable(
                settingsActivity.getString(R.string.invalid_confirm_pass)
            )
        )
        return
    }
    val user = viewModel.firebaseAuth.currentUser
    // Needs a signed-in user with an email, who proves the old password before it is replaced. Tying
    // the listener to the activity removes it when the activity stops.
    if (user != null && user.email != null) {
        // onSuccessTask runs updatePassword only if reauthentication succeeds. A failure in either
        // step reaches the listener, and a missing exception message posts an empty string.
        user.reauthenticate(EmailAuthProvider.getCredential(user.email!!, oldPassword))
            .onSuccessTask { user.updatePassword(newPassword) }.addOnCompleteListener(settingsActivity) {
            if (it.isSuccessful) {
                viewModel.passwordChanged.postValue(true)
            } else {
                viewModel.messages.postValue(
                    disposable(it.exception?.message.orEmpty())
                )
            }
        }
    } else {
        viewModel.messages.postValue(
            disposable(settingsActivity.getString(R.string.email_not_found))
        )
    }
}

class ChangePasswordCoroutine(
    private val oldPassword: String,
    private val viewModel: ChangePasswordViewModel,
    private val settingsActivity: android.app.Activity,
    private val newPassword: String,
    private val confirmPass: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        changePasswordCoroutine(oldPassword, viewModel, settingsActivity, newPassword, confirmPass)
}
