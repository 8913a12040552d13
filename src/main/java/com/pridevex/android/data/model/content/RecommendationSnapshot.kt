/*
 * A date string, string-keyed items and a completion-viewed flag, each nullable.
 */
package com.pridevex.android.data.model.content

data class RecommendationSnapshot(
    val date: String? = null,
    val items: Map<String, TodayItemSnapshot>? = null,
    val completionViewed: Boolean? = null,
)
