/*
 * Bundles bonus breaths and two XP integers into one immutable value.
 */
package com.pridevex.android.domain.model.home

data class TodayCompletionData(
    val bonusBreaths: Int,
    val xpToNextLevel: Int,
    val xpNextLevel: Int
)
