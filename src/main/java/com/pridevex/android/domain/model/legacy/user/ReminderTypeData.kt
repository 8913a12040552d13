/*
 * Names what a reminder targets through three optional ids, all null by default.
 */
package com.pridevex.android.domain.model.legacy.user

data class ReminderTypeData(
    val exerciseId: String? = null,
    val habitExerciseId: String? = null,
    val habitId: String? = null
)
