/*
 * Adapts an OkHttp callback to a suspended coroutine. A response or failure resumes the
 * continuation, and when used as a cancellation handler the object cancels the call.
 */
package app.image

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.internal.connection.RealCall
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class CallbackContinuation(
        private val call: Call,
        private val continuation: CancellableContinuation<Response>,
    ) : Callback, Function1<Throwable?, Unit> {
        override fun onFailure(call: Call, e: IOException) {
            // Failures are forwarded only while the call is not cancelled, and the cast assumes
            // the Call is a RealCall.
            if (!(call as RealCall).isCanceled()) {
                continuation.resumeWithException(e)
            }
        }

        override fun onResponse(call: Call, response: Response) {
            continuation.resume(response)
        }

        override fun invoke(cause: Throwable?) {
            try {
                call.cancel()
            } catch (_: Throwable) {
            }
        }
    }
