/*
 * Carries a cancellation reason, which defaults to null so it may be omitted.
 */
package com.pridevex.android.data.model.api

data class CancelSubsReasonRequest (
    val reason: String? = null
)
