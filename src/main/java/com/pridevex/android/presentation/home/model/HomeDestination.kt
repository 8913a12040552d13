/*
 * Lists the screens and dialogs the home screen can lead to, with the data each one needs; sealed,
 * so handling can be exhaustive.
 */
package com.pridevex.android.presentation.home.model

import com.pridevex.android.domain.model.ScheduledItemData
import com.pridevex.android.domain.model.classes.ClassData
import com.pridevex.android.domain.model.exercise.ExerciseData

sealed class HomeDestination {

    /**
     * These are plain classes, not data classes, so two instances compare by reference rather than
     * by field values.
     */
    class ConfirmDelete(
        val item: ScheduledItemData,
    ) : HomeDestination()

    class PracticeInfo(
        val title: String,
        val description: String,
        val extraTextId: Int,
    ) : HomeDestination()

    /**
     * Either id may be null, while identifier is always required.
     */
    class EditReminder(
        val exerciseId: String?,
        val classId: String?,
        val identifier: String,
    ) : HomeDestination()

    class ShareExercise(
        val exercise: ExerciseData,
    ) : HomeDestination()

    class ShareClass(
        val clazz: ClassData,
    ) : HomeDestination()

    /**
     * Carries no data, so one shared instance serves every use.
     */
    object TodayCompletion : HomeDestination()

    object Paywall : HomeDestination()

}
