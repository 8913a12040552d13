/*
 * Pairs one date string with the list of items for that date.
 */
package com.pridevex.android.domain.model.legacy.user

data class JustTodayData(
    val date: String,
    val items: List<JustTodayItemData>
)
