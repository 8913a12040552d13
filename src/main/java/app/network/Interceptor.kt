/*
 * Declares a suspending hook that turns a chained image request into a result.
 */
package app.network

import coil.request.ImageRequest
import coil.request.ImageResult

interface Interceptor {
    interface Chain {
        val request: ImageRequest
    }

    suspend fun intercept(chain: Chain): ImageResult
}
