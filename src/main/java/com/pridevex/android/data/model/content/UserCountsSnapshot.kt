/*
 * Holds two nullable integer counts, both defaulting to null, with value-based equality.
 */
package com.pridevex.android.data.model.content

data class UserCountsSnapshot(
    val breathers: Int? = null,
    val breaths: Int? = null
)
