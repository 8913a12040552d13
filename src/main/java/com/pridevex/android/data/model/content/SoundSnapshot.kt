/*
 * A named sound with its URL; both fields default to null.
 */
package com.pridevex.android.data.model.content

data class SoundSnapshot(
    val name: String? = null,
    val url: String? = null,
)
