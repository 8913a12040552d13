package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * `LoginResult` holds the result of the login.
 *
 * @param accessToken - The `AccessToken` representing the user's
 * access token.
 * @param recentlyGrantedPermissions The `Set` of granted
 * permissions.
 * @param recentlyDeniedPermissions The `Set` of declined
 * permissions.
 * @param authenticationToken - The `AuthenticationToken` representing the user's
 * authentication token. This may be null.
 */
data class LoginResult @JvmOverloads constructor(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken? = null,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
)
