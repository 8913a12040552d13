/*
 * Runs the contact-us submission as a suspend function value that a caller launches in a coroutine
 * scope. It first validates the email and checks that the message is not blank. On a failed check
 * it posts a one-shot error resource to the view model's messages stream. Otherwise it sends the
 * request with the device model and OS release. After sending, it logs analytics events and posts
 * a one-shot true to deleteResult, and any exception posts the default error instead.
 */
package app.settings

import android.os.Build
import app.logging.LoggerProvider
import app.premium.AppContextHolder
import app.state.SessionRegistry
import app.extensions.isValidEmail
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.R
import com.pridevex.android.data.model.api.ContactUsRequest
import com.pridevex.android.presentation.common.model.disposable
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class SendMessageCoroutine(
    private val email: String,
    private val viewModel: AccountSettingsViewModel,
    private val message: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!email.isValidEmail()) {
            viewModel.messages.postValue(disposable(R.string.email_not_formatted))
            return
        }
        // The email is checked first, so when both inputs are invalid only the email error is
        // shown.
        if (message.trim().isEmpty()) {
            viewModel.messages.postValue(disposable(R.string.invalid_contact_us_message))
            return
        }
        try {
            val prideVexApi = viewModel.repository
            val request = ContactUsRequest(
                email,
                message,
                Build.MODEL,
                Build.VERSION.RELEASE,
                "9.0"
            )
            prideVexApi.api.contactUs(request)

            val eventMap = mapOf(
                "email" to email,
                "message" to message
            )
            val properties = JSONObject().apply {
                eventMap.forEach { (k, v) ->
                    put(k, v)
                }
            }
            SessionRegistry.getInstance().logEvent("Sent contact us form", properties)

            // The AppsFlyer event is skipped when no app context is held, and the other logging
            // still runs.
            AppContextHolder.appContext?.let {
                AppsFlyerLib.getInstance().logEvent(
                    it,
                    "Sent contact us form",
                    eventMap
                )
            }
            LoggerProvider.logger.logDebug(
                "LOG_EVENT",
                "Sent contact us form:$eventMap"
            )

            viewModel.deleteResult.postValue(disposable(true))
        } catch (e: Exception) {
            viewModel.messages.postValue(disposable(R.string.default_error))
        }
    }
}
