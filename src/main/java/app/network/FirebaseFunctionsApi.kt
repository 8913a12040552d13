package app.network

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Cloud functions called over plain HTTP: POST {function} with the data as the body.
 */
interface FirebaseFunctionsApi {
    @POST("{function}")
    suspend fun callFunction(@Path("function") function: String, @Body data: String)
}
