/*
 * userId and isGuest are required, while breathReasons, appsFlyerId and userName default to null.
 */
package com.pridevex.android.data.model.api

data class UserTokenRequest(
    val userId: String,
    val isGuest: Boolean,
    val breathReasons: List<String>?  = null,
    val appsFlyerId: String? = null,
    val userName: String? = null
)
