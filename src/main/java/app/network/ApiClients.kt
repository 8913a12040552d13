package app.network

import app.auth.AuthTokenHolder
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The one HTTP client the Retrofit services share; once the session has a server token it is sent
 * as a bearer token. The system property "pridevex.server" (e.g. http://127.0.0.1:8080) sends
 * every call to that server instead of the hosts written in the services.
 */
object ApiClients {
    @JvmStatic
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val token = AuthTokenHolder.token
                val server = System.getProperty("pridevex.server")?.toHttpUrlOrNull()
                val builder = chain.request().newBuilder()
                if (token != null) builder.header("Authorization", "Bearer $token")
                if (server != null) {
                    builder.url(chain.request().url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build())
                }
                chain.proceed(builder.build())
            }
            .build()
    }
}
