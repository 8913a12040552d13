/*
 * Calls named cloud functions through a Retrofit FirebaseFunctionsApi, by default built with Gson
 * and the shared OkHttp client, and discards the response.
 */
package app.realtime.fetch

import app.network.ApiClients
import app.network.FirebaseFunctionsApi
import app.repository.CloudFunctionsRepository
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CloudFunctionsRepositoryImpl(
    private val service: FirebaseFunctionsApi = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .baseUrl("https://functions.service.example/")
        .client(ApiClients.okHttpClient)
        .build()
        .create(FirebaseFunctionsApi::class.java)
) : CloudFunctionsRepository {
    override suspend fun invokeFunction(function: String, data: String) {
        service.callFunction(function, data)
    }

    /**
     * Sends the arguments as one JSON string: userId u1 and date d become
     * {"userId":"u1","date":"d"}.
     */
    override suspend fun updateTodayItems(userId: String, date: String) =
        invokeFunction("updateTodayItems", Gson().toJson(mapOf("userId" to userId, "date" to date)))
}
