package app.network

import app.auth.AuthTokenHolder
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The one HTTP client the Retrofit services share; once the session has a server token it is sent
 * as a bearer token. The setting pridevex.server (a base URL) sends the API and function hosts there.
 */
object ApiClients {
    @JvmStatic
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val url = chain.request().url
                val server = System.getProperty("pridevex.server")?.toHttpUrlOrNull()
                if (server == null || !url.host.endsWith(".example")) return@addInterceptor chain.proceed(chain.request())
                val path = (if (url.host.startsWith("functions.")) "/functions" else "") + url.encodedPath
                chain.proceed(chain.request().newBuilder()
                    .url(url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).encodedPath(path).build()).build())
            }
            .addInterceptor { chain ->
                val token = AuthTokenHolder.token
                val request = if (token != null) {
                    chain.request().newBuilder().header("Authorization", "Bearer $token").build()
                } else {
                    chain.request()
                }
                chain.proceed(request)
            }
            .build()
    }
}
