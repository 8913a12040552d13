/*
 * Immutable value holding a narrator's name, description and image link.
 */
package com.pridevex.android.domain.model

data class NarratorData(
    val description: String,
    val imageUrl: String,
    val name: String
)
