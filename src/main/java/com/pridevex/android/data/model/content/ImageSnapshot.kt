/*
 * Holds an image's name, url, width, height and aspectRatio; aspectRatio is stored separately, not
 * derived from width and height.
 */
package com.pridevex.android.data.model.content

data class ImageSnapshot(
    val aspectRatio: Double? = null,
    val height: Int? = null,
    val name: String? = null,
    val url: String? = null,
    val width: Int? = null,
)
