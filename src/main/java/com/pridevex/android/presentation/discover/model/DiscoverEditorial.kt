/*
 * Sealed base for Discover editorial entries; both subclasses redeclare every field as overrides.
 */
package com.pridevex.android.presentation.discover.model

sealed class DiscoverEditorial(
    open val id: String,
    open val title: String?,
    open val tabTitle: String?,
    open val text: String?,
    open val textColor: Int,
    open val animation: Int
)
