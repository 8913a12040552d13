/*
 * Retrofit builds the implementation of these suspend POST calls. Each one sends its request model
 * as the body and suspends until the response model is decoded, and it throws on failure.
 */
package app.network

import com.pridevex.android.data.model.api.CancelSubsReasonRequest
import com.pridevex.android.data.model.api.ContactUsRequest
import com.pridevex.android.data.model.api.EmptyResponse
import com.pridevex.android.data.model.api.LaunchAppRequest
import com.pridevex.android.data.model.api.PostPracticeRequest
import com.pridevex.android.data.model.api.SubsReceiptRequest
import com.pridevex.android.data.model.api.TiktokLoginRequest
import com.pridevex.android.data.model.api.TiktokLoginResponse
import com.pridevex.android.data.model.api.UserTokenRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The backend REST API; paths are relative to the base URL (which ends in api/).
 */
interface BackendApi {
    @POST("v1/contact-us")
    suspend fun sendContactUs(@Body request: ContactUsRequest): EmptyResponse

    /**
     * Practice uploads use v3, while every other endpoint here is v1.
     */
    @POST("v3/exercises")
    suspend fun sendPractice(@Body request: PostPracticeRequest): EmptyResponse

    /**
     * This is the only call here whose response type carries data; the rest return EmptyResponse.
     */
    @POST("v1/tiktok/login")
    suspend fun loginTiktok(@Body request: TiktokLoginRequest): TiktokLoginResponse

    @POST("v1/subscriptions/cancel-reason")
    suspend fun sendCancelSubsReason(@Body request: CancelSubsReasonRequest): EmptyResponse

    @POST("v1/subscriptions/receipt")
    suspend fun sendSubsReceipt(@Body request: SubsReceiptRequest): EmptyResponse

    @POST("v1/users/token")
    suspend fun sendUserToken(@Body request: UserTokenRequest): EmptyResponse

    /**
     * The path is relative, so it resolves against the base URL after api/.
     */
    @POST("v1/users/launch")
    suspend fun launchApp(@Body request: LaunchAppRequest): EmptyResponse
}
