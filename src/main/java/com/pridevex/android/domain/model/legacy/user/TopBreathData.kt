/*
 * Pairs an id with both an integer breath count and a float count.
 */
package com.pridevex.android.domain.model.legacy.user

data class TopBreathData(
    val breathCount: Int,
    val count: Float,
    val id: String
)
