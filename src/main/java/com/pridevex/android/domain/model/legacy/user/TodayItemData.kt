/*
 * One entry pairing an identifier with an exercise id and a time string.
 */
package com.pridevex.android.domain.model.legacy.user

data class TodayItemData(
    val identifier: String,
    val exerciseId: String,
    val time: String
)
