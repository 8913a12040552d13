/*
 * Immutable class record sharing most fields with the other class model, but it adds a description
 * and nullable audio and video media and drops the subtitle and the premium and blocked flags.
 */
package com.pridevex.android.domain.model.classes

import com.pridevex.android.domain.model.NarratorData

data class ClassOverviewData(
    val identifier: String,
    val categoryId: String,
    val description: String,
    val shareText: String,
    val title: String,
    val totalTime: Long,
    val totalBreaths: Int,
    val narrator: NarratorData,
    val isFavorite: Boolean,
    val audio: CacheableMedia?,
    val video: CacheableMedia?
)
