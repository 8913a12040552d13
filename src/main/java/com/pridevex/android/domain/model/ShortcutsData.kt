/*
 * Immutable bundle of a premium flag, favorite exercises and classes, and a recent list mixing any
 * schedule entry kinds.
 */
package com.pridevex.android.domain.model

import com.pridevex.android.domain.model.classes.ClassData
import com.pridevex.android.domain.model.exercise.ExerciseData

data class ShortcutsData(
    val isPremiumUser: Boolean,
    val favoriteExercises: List<ExerciseData>,
    val favoriteClasses: List<ClassData>,
    val recentList: List<ScheduledItemData>,
)
