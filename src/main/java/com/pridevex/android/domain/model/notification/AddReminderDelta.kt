package com.pridevex.android.domain.model.notification

import com.pridevex.android.domain.model.legacy.WeekDay

/**
 * [NotificationsDelta] ad-hoc per un nuovo reminder.
 */
data class AddReminderDelta(
    override val identifier: String,
    val weekDay: WeekDay,
    val time: String
) : NotificationsDelta(identifier)
