/*
 * One entry: an identifier, the exercise id and its time string.
 */
package com.pridevex.android.domain.model.legacy.user

data class JustTodayItemData(
    val identifier: String,
    val exerciseId: String,
    val time: String
)
