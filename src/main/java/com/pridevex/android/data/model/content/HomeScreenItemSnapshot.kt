/*
 * Describes one home screen entry by type, contentfulId, title and a list of item strings, all
 * nullable.
 */
package com.pridevex.android.data.model.content

data class HomeScreenItemSnapshot(
    val type: String? = null,
    val contentfulId: String? = null,
    val title: String? = null,
    val items: List<String>? = null,
)
