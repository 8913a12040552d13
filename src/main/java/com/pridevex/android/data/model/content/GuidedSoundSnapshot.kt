/*
 * Describes a sound whose audio comes from a nested FileSnapshot, with premium and loop flags.
 */
package com.pridevex.android.data.model.content

import androidx.annotation.Keep

@Keep
data class GuidedSoundSnapshot(
    val contentfulId: String? = null,
    val file: FileSnapshot? = null,
    val name: String? = null,
    val type: String? = null,
    @JvmField val isPremium: Boolean? = null,
    val shouldLoop: Boolean? = null,
)
