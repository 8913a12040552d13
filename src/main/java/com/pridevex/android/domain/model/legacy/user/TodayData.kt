/*
 * Groups one date string with the list of items recorded under it.
 */
package com.pridevex.android.domain.model.legacy.user

data class TodayData(
    val date: String,
    val items: List<TodayItemData>
)
