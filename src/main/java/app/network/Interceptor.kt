package app.network

import app.request.Request
import app.request.RequestResult

/**
 * Intercepts a request through its chain and returns the result.
 */
interface Interceptor {
    interface Chain {
        val request: Request
    }

    suspend fun intercept(chain: Chain): RequestResult
}
