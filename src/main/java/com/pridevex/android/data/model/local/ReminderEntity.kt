/*
 * Immutable value tying a practice to messages, one time string and a list of integer days.
 */
package com.pridevex.android.data.model.local

data class ReminderEntity(
    val id: String,
    val messages: List<String>,
    val practiceId: String,
    val practiceName: String,
    val practiceType: Int,
    val days: List<Int>,
    val time: String
)
