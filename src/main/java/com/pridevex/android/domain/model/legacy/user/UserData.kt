/*
 * Holds one user's record keyed by uid; stats, justToday and today are required.
 */
package com.pridevex.android.domain.model.legacy.user

/**
 * The four nullable sections default to null, so callers may omit them.
 */
data class UserData(
    val uid: String,
    val properties: UserPropertiesData? = null,
    val preferences: PreferencesData? = null,
    val favorites: FavoritesData? = null,
    val recommended: RecommendedData? = null,
    val stats: StatsData,
    val justToday: JustTodayData,
    val today: TodayData
)
