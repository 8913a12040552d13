/*
 * Immutable record of an identifier, category id, breath count and played seconds.
 */
package com.pridevex.android.domain.model

data class PracticeRequestEntity(
    val identifier: String,
    val newBreaths: Int,
    val playedTimeInSec: Long,
    val categoryId: String,
)
