/*
 * Holds a response that carries only an error flag and an optional message.
 */
package com.pridevex.android.data.model.api

data class EmptyResponse(
    val isError: Boolean,
    val message: String?
)
