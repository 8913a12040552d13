/*
 * Groups a contact message with email and device and app details; every field is nullable and
 * defaults to null.
 */
package com.pridevex.android.data.model.api

data class ContactUsRequest(
    val email: String? = null,
    val description: String? = null,
    val deviceName: String? = null,
    val deviceOs: String? = null,
    val appVersion: String? = null
)
