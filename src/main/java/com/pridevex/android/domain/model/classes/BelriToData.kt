package com.pridevex.android.domain.model.classes

/**
 * Class Player
 *
 *
 * Domain Class model
 */
data class BelriToData(val identifier: String,
                           val title: String,
                           val shortInfo: String,
                           val narratorUrl: String,
                           val totalDuration: Long,
                           val totalBreaths: Int,
                           val audio: CacheableMedia?,
                           val video: CacheableMedia?,
                           val categoryId: String)
