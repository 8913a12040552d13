/*
 * One reminder schedule: its weekdays, a local time string and the target it points to.
 */
package com.pridevex.android.domain.model.legacy.user

import com.pridevex.android.domain.model.legacy.WeekDay

data class RemindersData (
    val days: List<WeekDay>,
    val localTime: String,
    val reminderType: ReminderTypeData
)
