/*
 * Sealed base for reminders; each concrete subtype must supply identifier and time.
 */
package com.pridevex.android.domain.model.legacy.user

sealed class CreateReminderTypeData{
    abstract val time: String
    abstract val identifier: String
}
