/*
 * Builds an Exchange for the chain's call and passes the request to the next interceptor with that
 * exchange attached. The call's flags are checked and then set under the call's lock, and the
 * order matters: check the flags, get a codec, store the exchange, set the flags, check for
 * cancellation, then proceed.
 */
package app.http.connect

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.connection.Exchange
import okhttp3.internal.connection.RouteException
import okhttp3.internal.http.RealInterceptorChain

/** Opens a connection to the target server and proceeds to the next interceptor. */
object ConnectInterceptor : Interceptor {
  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    // The cast is needed to reach call and copy, so a chain of any other type fails here with
    // ClassCastException.
    chain as RealInterceptorChain
    val realCall = chain.call
    synchronized(realCall) {
      check(realCall.p) { "released" }
      check(!realCall.o) { "Check failed." }
      check(!realCall.n) { "Check failed." }
    }

    val exchangeFinder = realCall.exchangeFinder!!
    val client = realCall.client
    val exchangeCodec = try {
      exchangeFinder.a(
        chain.f,
        chain.g,
        chain.h,
        0,
        client.retryOnConnectionFailure,
        chain.request.method != "GET"
      ).k(client, chain)
    } catch (e: RouteException) {
      exchangeFinder.trackFailure(e.c)
      throw e
    } catch (e: IOException) {
      exchangeFinder.trackFailure(e)
      throw RouteException(e)
    }

    val exchange = Exchange(
      realCall,
      realCall.eventListener,
      exchangeFinder,
      exchangeCodec
    )
    realCall.m = exchange
    realCall.r = exchange

    synchronized(realCall) {
      realCall.n = true
      realCall.o = true
    }

    // Cancellation is checked only after the exchange is stored and the flags are set, so a
    // canceled call still keeps its exchange when it throws.
    if (realCall.canceled) {
      throw IOException("Canceled")
    }

    return chain.copy(exchange = exchange).proceed(chain.request)
  }
}
