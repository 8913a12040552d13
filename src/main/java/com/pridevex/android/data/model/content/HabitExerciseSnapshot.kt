/*
 * Holds a habit exercise's texts, premium flag and reminders; every field defaults to null, so it
 * can be built with no arguments.
 */
package com.pridevex.android.data.model.content

data class HabitExerciseSnapshot(
    val contentfulId: String? = null,
    val description: String? = null,
    val exercise: String? = null,
    @JvmField val isPremium: Boolean? = null,
    val name: String? = null,
    val reminderMessages: List<String>? = null,
    val reminderTime: String? = null,
)
