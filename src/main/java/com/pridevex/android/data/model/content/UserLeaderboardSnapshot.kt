/*
 * Holds a nullable name, a user id and a Long value, each defaulting to null.
 */
package com.pridevex.android.data.model.content

data class UserLeaderboardSnapshot(
    val name: String? = null,
    val userId: String? = null,
    val value: Long? = null
)
