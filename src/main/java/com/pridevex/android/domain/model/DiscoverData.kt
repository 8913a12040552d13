package com.pridevex.android.domain.model

import com.pridevex.android.domain.model.classes.ClassData
import com.pridevex.android.domain.model.exercise.ExerciseData

/** Content of the Discover tab; categories are (id, name, description). */
data class DiscoverData(
    val categories: List<Triple<String, String, String>>,
    val exercises: List<ExerciseData>,
    val habits: List<HabitData>,
    val classes: List<ClassData>,
    val challenges: List<ScheduledItemData.Challenge>
)
