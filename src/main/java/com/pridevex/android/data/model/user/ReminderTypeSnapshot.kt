/*
 * Carries optional identifiers of what a reminder targets; every field defaults to null.
 */
package com.pridevex.android.data.model.user

data class ReminderTypeSnapshot(
  val exerciseId: String? = null,
  val classesId: String? = null,
  val habitExerciseId: String? = null,
  val habitId: String? = null,
)
