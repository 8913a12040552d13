/*
 * Wraps a nullable error flag and message around optional data, null by default.
 */
package com.pridevex.android.data.model.api

data class TiktokLoginResponse(
    val isError: Boolean?,
    val message: String?,
    val data: TiktokLoginResponseData? = null
)
