/*
 * Pairs a required access token with an optional appsFlyerId, null by default.
 */
package com.pridevex.android.data.model.api

data class TiktokLoginRequest(
    val accessToken: String,
    val appsFlyerId: String? = null,
)
