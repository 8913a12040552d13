/*
 * Holds a request's user id, method and body; id defaults to zero when it is not given.
 */
package com.pridevex.android.data.model.api

data class RequestEntity(
    val id: Long = 0,
    val userId: String,
    val method: String,
    val body: String
)
