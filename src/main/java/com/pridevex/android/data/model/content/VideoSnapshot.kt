/*
 * Pairs a nullable name with a url; both default to null.
 */
package com.pridevex.android.data.model.content

data class VideoSnapshot(
    val name: String? = null,
    val url: String? = null
)
