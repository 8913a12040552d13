package com.pridevex.android.domain.model.notification

/**
 * DTO che raggruppa i delta delle notifiche.
 */
data class NotificationsManagementData(
    val remindersDelta: List<NotificationsDelta>,
    val justTodayDelta: List<NotificationsDelta>,
    val todayDelta: List<NotificationsDelta>
)
