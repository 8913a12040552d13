/*
 * User preferences: reminders and exercise settings, each keyed by string and empty by default.
 */
package com.pridevex.android.domain.model.legacy.user

data class PreferencesData(
    val reminders: Map<String, RemindersData> = mapOf(),
    val exercises: Map<String, ExercisePreferencesData> = mapOf()
)
