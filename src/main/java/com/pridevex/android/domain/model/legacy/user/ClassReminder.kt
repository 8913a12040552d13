/*
 * Reminder data for one class: identifier, time string and a list of weekdays.
 */
package com.pridevex.android.domain.model.legacy.user

import com.pridevex.android.domain.model.legacy.WeekDay

data class ClassReminder(
    override val identifier: String,
    val days: List<WeekDay>,
    val classId: String,
    override val time: String
): CreateReminderTypeData()
