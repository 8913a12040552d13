/*
 * Declares the backend calls the app uses as suspend functions, each taking a request model and
 * returning the API's response model, so callers must run them inside a coroutine.
 */
package app.repository

import com.pridevex.android.data.model.api.CancelSubsReasonRequest
import com.pridevex.android.data.model.api.ContactUsRequest
import com.pridevex.android.data.model.api.EmptyResponse
import com.pridevex.android.data.model.api.PostPracticeRequest
import com.pridevex.android.data.model.api.SubsReceiptRequest
import com.pridevex.android.data.model.api.TiktokLoginRequest
import com.pridevex.android.data.model.api.TiktokLoginResponse

/**
 * The backend REST API as the app uses it.
 */
interface BackendApiRepository {
    suspend fun contactUs(request: ContactUsRequest): EmptyResponse
    suspend fun postPracticeRequest(request: PostPracticeRequest): EmptyResponse
    /**
     * This is the only call here that returns data; the others return EmptyResponse.
     */
    suspend fun tiktokLogin(request: TiktokLoginRequest): TiktokLoginResponse
    suspend fun cancelSubscription(request: CancelSubsReasonRequest): EmptyResponse
    suspend fun postReceipt(request: SubsReceiptRequest): EmptyResponse
}
