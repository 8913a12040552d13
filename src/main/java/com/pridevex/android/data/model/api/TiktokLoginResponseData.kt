/*
 * Carries a required customToken and an optional provider list that defaults to null.
 */
package com.pridevex.android.data.model.api

data class TiktokLoginResponseData(
    val customToken: String,
    val providers: List<TiktokLoginProviderResponse>? = null
) {
}
