/*
 * Pairs the recommended exercise and habit lists, both held as plain strings.
 */
package com.pridevex.android.domain.model.legacy.user

data class RecommendedData (
    val exercises: List<String>,
    val habits: List<String>
)
