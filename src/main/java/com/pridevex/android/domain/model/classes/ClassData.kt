/*
 * Immutable class record holding titles, share text, premium, blocked and favorite flags, category
 * identifier, total time and breaths, and narrator; data-class equality compares every field.
 */
package com.pridevex.android.domain.model.classes

import com.pridevex.android.domain.model.NarratorData

data class ClassData(
    val identifier: String,
    val title: String,
    val subTitle: String,
    val shareText: String,
    val isPremium: Boolean,
    val isBlocked: Boolean,
    val isFavorite: Boolean,
    val categoryId: String,
    val totalTime: Long,
    val totalBreaths: Int,
    val narrator: NarratorData
)
