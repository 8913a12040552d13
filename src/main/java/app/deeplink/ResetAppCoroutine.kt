/*
 * Clears stored user data, then marks the session view model as reset with a one-shot true value
 * and logs the end of logout.
 */
package app.deeplink

import app.logging.LoggerProvider
import com.pridevex.android.presentation.common.model.disposable
import kotlinx.coroutines.flow.update

suspend fun resetAppCoroutine(viewModel: SessionViewModel) {

    with(viewModel) {
        userRepositoryLazy.value.clearUserData()

        resetState.update {
            true.disposable()
        }

        LoggerProvider.logger.log("logout:end")
    }
}
