/*
 * Immutable value pairing a practice's id, name and type code with its messages and one time
 * string.
 */
package com.pridevex.android.data.model.local

data class JustTodayEntity(
    val id: String,
    val messages: List<String>,
    val practiceId: String,
    val practiceName: String,
    val time: String,
    val practiceType: Int
)
