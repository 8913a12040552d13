/*
 * Exercise preferences; each field is nullable and defaults to null, so any subset can be given.
 */
package com.pridevex.android.domain.model.legacy.user

data class ExercisePreferencesData(
    val intervalId: String? = null,
    val intervalCount: Int? = null,
    val animation: String? = null,
    val isVibrationOn: Boolean? = null,
    val narrator: String? = null,
    val sound: String? = null
)
