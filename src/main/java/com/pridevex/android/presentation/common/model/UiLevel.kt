/*
 * Tracks level progress, where max, xpToNext and xpFromPrevious are computed once at construction,
 * so later changes to completedCount leave them stale.
 */
package com.pridevex.android.presentation.common.model

data class UiLevel(
    val id: String,
    val levelId: Int,
    val xpNextLevel: Int,
    val xpTotal: Int,
    var isLocked: Boolean = true,
    var completedCount: Int = 0
) {
    // Derived once from the constructor values
    val max: Int = xpTotal + xpNextLevel
    val xpToNext: Int = max - completedCount
    val xpFromPrevious: Int = xpNextLevel - xpToNext
}
