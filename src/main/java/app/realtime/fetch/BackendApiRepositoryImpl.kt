/*
 * Implements BackendApiRepository by passing each request object to the matching method of a
 * Retrofit-created BackendApi and returning its parsed result unchanged. Unless a BackendApi is
 * passed in, the constructor builds one with a Gson converter, a fixed base URL and the shared
 * ApiClients.okHttpClient. The only extra logic is in requestTokenDropInFirebase.
 */
package app.realtime.fetch

import app.network.ApiClients
import app.network.BackendApi
import app.repository.BackendApiRepository
import com.pridevex.android.data.model.api.CancelSubsReasonRequest
import com.pridevex.android.data.model.api.ContactUsRequest
import com.pridevex.android.data.model.api.EmptyResponse
import com.pridevex.android.data.model.api.PostPracticeRequest
import com.pridevex.android.data.model.api.SubsReceiptRequest
import com.pridevex.android.data.model.api.TiktokLoginRequest
import com.pridevex.android.data.model.api.TiktokLoginResponse
import com.pridevex.android.data.model.api.UserTokenRequest
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The default argument is evaluated per instance, so each instance built without an argument
 * creates its own Retrofit and service proxy.
 */
class BackendApiRepositoryImpl(
    val apiService: BackendApi = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .baseUrl("https://api.service.example/api/")
        .client(ApiClients.okHttpClient)
        .build()
        .create(BackendApi::class.java)
) : BackendApiRepository {

    override suspend fun contactUs(request: ContactUsRequest): EmptyResponse =
            apiService.sendContactUs(request)

    override suspend fun postPracticeRequest(request: PostPracticeRequest): EmptyResponse =
            apiService.sendPractice(request)

    override suspend fun tiktokLogin(request: TiktokLoginRequest): TiktokLoginResponse =
            apiService.loginTiktok(request)

    override suspend fun cancelSubscription(request: CancelSubsReasonRequest): EmptyResponse =
            apiService.sendCancelSubsReason(request)

    override suspend fun postReceipt(request: SubsReceiptRequest): EmptyResponse =
            apiService.sendSubsReceipt(request)

    /**
     * Not part of BackendApiRepository, so only callers holding this concrete type can reach it;
     * returns true when isError is false, while an exception from sendUserToken propagates instead
     * of becoming false.
     */
    suspend fun requestTokenDropInFirebase(requestDto: UserTokenRequest): Boolean {
        val response = apiService.sendUserToken(requestDto)
        return !response.isError
    }
}
