/*
 * Describes a finished practice as one of two immutable variants that share stats, identity,
 * recommendations and category, so a `when` over it can cover both cases without an else branch.
 */
package com.pridevex.android.domain.model

import com.pridevex.android.domain.model.exercise.ExerciseData
import com.pridevex.android.presentation.common.model.CategoryDef

/**
 * Sealed, so Exercise and Clazz are the only subclasses; each overrides the open base properties
 * and passes the same values up to this constructor.
 */
sealed class PracticeCompletionData(
    open val stats: PracticeCompletionStatsData,
    open val identifier: String,
    open val name: String,
    open val recommendations: List<ExerciseData>,
    open val categoryDef: CategoryDef
) {

    /**
     * Exercise variant adds a deeplink and two video URLs, any of which may be null.
     */
    data class Exercise(
        override val stats: PracticeCompletionStatsData,
        override val identifier: String,
        override val name: String,
        val deeplink: String?,
        val videoUrl: String?,
        val cachedVideoUrl: String?,
        override val recommendations: List<ExerciseData>,
        override val categoryDef: CategoryDef
    ) : PracticeCompletionData(
        stats,
        identifier,
        name,
        recommendations,
        categoryDef
    )

    /**
     * Clazz variant adds only an optional share text.
     */
    data class Clazz(
        override val stats: PracticeCompletionStatsData,
        override val identifier: String,
        override val name: String,
        val shareText: String?,
        override val recommendations: List<ExerciseData>,
        override val categoryDef: CategoryDef
    ) : PracticeCompletionData(
        stats,
        identifier,
        name,
        recommendations,
        categoryDef
    )
}
