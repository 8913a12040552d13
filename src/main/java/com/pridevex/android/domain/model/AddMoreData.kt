package com.pridevex.android.domain.model

import com.pridevex.android.domain.model.category.CategoryData
import com.pridevex.android.domain.model.classes.ClassData
import com.pridevex.android.domain.model.exercise.ExerciseData

/** Everything the Add more screen can add, with the categories of the exercises. */
data class AddMoreData(
    val allExercises: List<ExerciseData>,
    val allClasses: List<ClassData>,
    val categories: List<CategoryData>
) {
    val exercises: List<ExerciseData> get() = allExercises
    val classes: List<ClassData> get() = allClasses
}
