/*
 * Gathers one user's record from nested snapshots, each defaulting to null so absent parts stay
 * null.
 */
package com.pridevex.android.data.model.user

import com.pridevex.android.data.model.content.RecommendationSnapshot
import com.pridevex.android.data.model.content.TodayItemSnapshot

data class UserSnapshot(
    val properties: PropertiesSnapshot? = null,
    val preferences: PreferencesSnapshot? = null,
    val favorites: FavoritesSnapshot? = null,
    val recommended: RecommendedSnapshot? = null,
    val stats: StatsSnapshot? = null,
    val today: RecommendationSnapshot? = null,
    val recent: Map<String, RecentSnapshot>? = null,
    val justToday: Map<String, Map<String, TodayItemSnapshot>>? = null
)
