/*
 * Holds optional recommended exercise and habit name lists, each defaulting to null.
 */
package com.pridevex.android.data.model.user

data class RecommendedSnapshot(val exercises: List<String>? = null, val habits: List<String>? = null)
