/*
 * Reminder data for a habit, holding both habit and habit-exercise ids, time and weekdays.
 */
package com.pridevex.android.domain.model.legacy.user

import com.pridevex.android.domain.model.legacy.WeekDay

data class HabitReminder(
    override val identifier: String,
    val days: List<WeekDay>,
    val habitExerciseId: String,
    val habitId: String,
    override val time: String
): CreateReminderTypeData()
