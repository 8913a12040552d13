/*
 * Practice header data: a non-null title and text plus a showButton flag.
 */
package com.pridevex.android.presentation.discover.model

data class DiscoverPracticeHeader(
    val title: String,
    val text: String,
    val showButton: Boolean
)
