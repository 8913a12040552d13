/*
 * Carries the user id, device name and app version, all required and non-null.
 */
package com.pridevex.android.data.model.api

data class LaunchAppRequest(
    val userId: String,
    val deviceName: String,
    val deviceAppVersion: String
)
