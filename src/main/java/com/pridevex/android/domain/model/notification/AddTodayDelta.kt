package com.pridevex.android.domain.model.notification

/**
 * [NotificationsDelta] ad-hoc per la push al momento [time].
 */
data class AddTodayDelta(override val identifier: String, val time: String) : NotificationsDelta(identifier)
