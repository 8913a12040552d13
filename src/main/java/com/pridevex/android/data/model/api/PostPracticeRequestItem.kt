/*
 * Describes one practice record with its exercise, category, user, time values and interval XP;
 * deviceType defaults to Android, so callers may leave it out.
 */
package com.pridevex.android.data.model.api

data class PostPracticeRequestItem(
    val exerciseId: String,
    val exerciseTime: Long,
    val deviceType: String = "Android",
    val intervalXp: Int,
    val intervalTimeInSec: Long,
    val categoryId: String,
    val userId: String
)
