package com.pridevex.android.data.model.user

/**
 * User's reminder and exercise preferences.
 *
 * @property reminders User's reminder preferences, keyed by string.
 * @property exercises User's per-exercise preferences, keyed by string.
 */
data class PreferencesSnapshot(
    val reminders: Map<String, RemindersSnapshot>? = null,
    val exercises: Map<String, ExercisePrefSnapshot>? = null,
)
