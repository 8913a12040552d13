/*
 * Reminder for a practice with an integer type code and no weekday list.
 */
package com.pridevex.android.domain.model.legacy.user

data class JustTodayReminder(
    override val identifier: String,
    val practiceId: String,
    val type: Int,
    override val time: String,
) : CreateReminderTypeData()
