/*
 * Holds nullable animation fields defaulting to null; only contentfulId can be reassigned after
 * construction.
 */
package com.pridevex.android.data.model.content

data class AnimationSnapshot(
    var contentfulId: String? = null,
    val file: FileSnapshot? = null,
    @JvmField val isPremium: Boolean? = null,
    val name: String? = null,
    val type: String? = null
)
