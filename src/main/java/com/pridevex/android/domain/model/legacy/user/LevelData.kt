/*
 * Level record whose body derives two XP values once, at construction.
 */
package com.pridevex.android.domain.model.legacy.user

data class LevelData (
    val id: String,
    val levelName: Int,
    val xpNextLevel: Int,
    val xpTotal: Int,
    val completedCount: Int,
    val isLocked: Boolean
) {
    /**
     * For example, xpNextLevel 100 and completedCount 30 give 70.
     */
    val xpToNextLevel = xpNextLevel - completedCount
    val max = xpNextLevel + xpTotal
}
