/*
 * Narrator name, description and image; every field defaults to null.
 */
package com.pridevex.android.data.model.content

data class NarratorSnapshot(
    val description: String? = null,
    val image: ImageSnapshot? = null,
    val name: String? = null
)
