package app.settings

import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.disposable

/**
 * Checks run in order and report only the first failure. The new password must be at least 6
 * characters after trimming.
 */
suspend fun changePasswordCoroutine(
    oldPassword: String,
    viewModel: ChangePasswordViewModel,
    settingsActivity: android.app.Activity,
    newPassword: String,
    confirmPass: String
) {
    if (oldPassword.trim().isEmpty()) {
        viewModel.messages.m(
            disposable(settingsActivity.getString(R.string.invalid_old_pass))
        )
        return
    }
    if (newPassword.trim().isEmpty()) {
        viewModel.messages.m(
            disposable(settingsActivity.getString(R.string.empty_new_pass))
        )
        return
    }
    if (newPassword.trim().length < 6) {
        viewModel.messages.m(
            disposable(settingsActivity.getString(R.string.invalid_new_pass))
        )
        return
    }
    // Compares untrimmed strings, so surrounding spaces must match exactly.
    if (confirmPass != newPassword) {
        viewModel.messages.m(
            disposable(
                settingsActivity.getString(R.string.invalid_confirm_pass)
            )
        )
        return
    }
    val user = viewModel.firebaseAuth.currentUser
    // Needs a signed-in user with an email. Tying the listener to the activity removes it when the
    // activity stops.
    if (user != null && user.email != null) {
        user.updatePassword(newPassword).addOnCompleteListener(settingsActivity) {
            if (it.isSuccessful) {
                viewModel.passwordChanged.m(true)
            } else {
                // The failure text is the exception message, or empty when there is none.
                viewModel.messages.m(
                    disposable(it.exception?.message.orEmpty())
                )
            }
        }
    } else {
        viewModel.messages.m(
            disposable(settingsActivity.getString(R.string.email_not_found))
        )
    }
}
