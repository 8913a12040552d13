/*
 * Compose-stable holder of three strings, one each for viewed, skipped and completed.
 */
package com.pridevex.android.presentation.onboarding.model

import androidx.compose.runtime.Stable

@Stable
data class WizardLogEvent(
    val viewed: String,
    val skipped: String,
    val completed: String,
)
