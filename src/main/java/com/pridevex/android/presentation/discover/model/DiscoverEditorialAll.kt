/*
 * Editorial variant with no data beyond the shared fields, passing each one unchanged to
 * DiscoverEditorial.
 */
package com.pridevex.android.presentation.discover.model

data class DiscoverEditorialAll(
    override val id: String,
    override val title: String?,
    override val tabTitle: String?,
    override val text: String?,
    override val textColor: Int,
    override val animation: Int
) : DiscoverEditorial(id, title, tabTitle, text, textColor, animation)
