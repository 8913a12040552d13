/*
 * Closed hierarchy of schedule entries: an exercise with an interval, a class, or a challenge. All
 * three expose identifier, time and completion flag, so callers can treat them uniformly or branch
 * exhaustively with when. Exercise and Clazz receive their identifier directly, while Challenge
 * computes it from its ChallengeType.
 */
package com.pridevex.android.domain.model

import com.pridevex.android.domain.model.classes.ClassData
import com.pridevex.android.domain.model.exercise.ExerciseData
import com.pridevex.android.domain.model.exercise.ExerciseIntervalData

sealed class ScheduledItemData {
    abstract val identifier: String
    /**
     * Kept as a plain string, so no time format is checked or parsed here.
     */
    abstract val time: String
    abstract val isComplete: Boolean

    data class Exercise(
        override val identifier: String,
        override val time: String,
        val exercise: ExerciseData,
        val preferredInterval: ExerciseIntervalData,
        val type: ScheduleItemType,
        override val isComplete: Boolean
    ) : ScheduledItemData()

    data class Clazz(
        override val identifier: String,
        override val time: String,
        val clazz: ClassData,
        val type: ScheduleItemType,
        override val isComplete: Boolean
    ) : ScheduledItemData()

    data class Challenge(
        val type: ChallengeType,
        override val time: String,
        val currentBestSeconds: Int?,
        override val isComplete: Boolean
    ) : ScheduledItemData() {
        // Derived from the challenge type; not part of equality or copy.
        override val identifier: String = type.identifier
    }
}
