/*
 * Wraps a list of HomeScreenItemSnapshot entries; the default is null, not an empty list.
 */
package com.pridevex.android.data.model.content

data class HomeScreenListSnapshot(
    val items: List<HomeScreenItemSnapshot>? = null,
)
