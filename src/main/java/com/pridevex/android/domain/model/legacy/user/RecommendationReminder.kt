/*
 * Reminder variant tied to one exercise, overriding the identifier and time declared by
 * CreateReminderTypeData.
 */
package com.pridevex.android.domain.model.legacy.user

data class RecommendationReminder (
    override val identifier: String,
    val exerciseId: String,
    override val time: String
): CreateReminderTypeData()
