/*
 * Per-user home data; the name is the only property that can be reassigned.
 */
package com.pridevex.android.domain.model.home

data class HomeUserData(
    val userId: String,
    var name: String,
    val currentStreak: Int,
    val totalBreaths: Int,
)
