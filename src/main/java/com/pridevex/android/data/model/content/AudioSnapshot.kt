/*
 * Holds an audio item's id, name and url, each nullable and defaulting to null.
 */
package com.pridevex.android.data.model.content

data class AudioSnapshot(
    val contentfulId: String? = null,
    val name: String? = null,
    val url: String? = null
)
