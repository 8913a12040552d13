/*
 * Pairs optional reminder days and a local time string with a nested reminder type.
 */
package com.pridevex.android.data.model.user

data class RemindersSnapshot(
  val days: List<String>? = null,
  val localTime: String? = null,
  val reminderType: ReminderTypeSnapshot? = null,
)
