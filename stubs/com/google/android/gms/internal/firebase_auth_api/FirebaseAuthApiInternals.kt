// Stand-in for firebase-auth-api internals (not served): the shaded protobuf ByteString, the JSON
// request/response types, the JSON parser, the connection configurator and the request callback.
package com.google.android.gms.internal.firebase_auth_api

import com.google.gson.Gson
import java.lang.reflect.Type
import java.net.HttpURLConnection

class zzpz(message: String?) : Exception(message)

class zzahm(private val bytes: ByteArray) {
    fun e(): Int = bytes.size
    fun a(index: Int): Byte = bytes[index]
}

interface zzaen {
    fun x(): String
}

interface zzaeo

fun interface zzaer {
    fun a(connection: HttpURLConnection)
}

interface zzaew<T> {
    fun a(error: String?)
    fun e(response: T)
}

object zzaak {
    @JvmStatic
    fun a(json: String, type: Type): Any? = if (type == String::class.java) json else Gson().fromJson(json, type)
}
