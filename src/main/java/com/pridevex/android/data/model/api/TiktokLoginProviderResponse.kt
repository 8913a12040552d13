/*
 * Mutable record of one provider entry where only uid is required.
 */
package com.pridevex.android.data.model.api

data class TiktokLoginProviderResponse(
    var uid: String,
    var email: String? = null,
    var displayName: String? = null,
    var providerId: String? = null,
)
