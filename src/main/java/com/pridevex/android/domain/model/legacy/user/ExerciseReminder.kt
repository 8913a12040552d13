/*
 * Reminder data for one exercise: identifier, time string and a list of weekdays.
 */
package com.pridevex.android.domain.model.legacy.user

import com.pridevex.android.domain.model.legacy.WeekDay

data class ExerciseReminder(
    override val identifier: String,
    val days: List<WeekDay>,
    val exerciseId: String,
    override val time: String
): CreateReminderTypeData()
