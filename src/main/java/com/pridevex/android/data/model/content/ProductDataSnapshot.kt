/*
 * Text and bullets for one product; every field defaults to null.
 */
package com.pridevex.android.data.model.content

data class ProductDataSnapshot(
    val bullets: List<String>? = null,
    val description: String? = null,
    val productId: String? = null,
    val subTitle: String? = null,
    val title: String? = null,
)
