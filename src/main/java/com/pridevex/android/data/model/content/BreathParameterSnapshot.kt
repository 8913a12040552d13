/*
 * Describes one breathing pattern: Long values for each inhale and exhale phase and hold, icon
 * names and a repeat count, all nullable.
 */
package com.pridevex.android.data.model.content

data class BreathParameterSnapshot(
    val exhale: Long? = null,
    val exhaleHold: Long? = null,
    val exhaleIconName: String? = null,
    val inhale: Long? = null,
    val inhaleHold: Long? = null,
    val inhaleIconName: String? = null,
    val repeatCount: Int? = null
)
