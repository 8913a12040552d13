/*
 * One leaderboard row: a name paired with a Long value.
 */
package com.pridevex.android.presentation.common.model

data class UiMeLeaderboard(
    val name: String,
    val value: Long
)
