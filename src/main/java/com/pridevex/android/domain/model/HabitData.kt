/*
 * Immutable value for one habit: its text, image links, premium and blocked flags, and categories
 * as a Set, so duplicate category strings collapse.
 */
package com.pridevex.android.domain.model

data class HabitData(
    val identifier: String,
    val name: String,
    val description: String,
    val isPremium: Boolean,
    val isBlocked: Boolean,
    val imageUrl: String,
    val previewImageUrl: String,
    val imageDescription: String,
    val categoryList: Set<String>,
)
