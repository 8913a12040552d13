/*
 * Editorial variant that adds a background Int, which DiscoverEditorialAll lacks, and forwards the
 * six shared fields to DiscoverEditorial.
 */
package com.pridevex.android.presentation.discover.model

data class DiscoverEditorialCategory(
    override val id: String,
    override val title: String?,
    override val tabTitle: String?,
    override val text: String?,
    override val textColor: Int,
    override val animation: Int,
    val background: Int
) : DiscoverEditorial(id, title, tabTitle, text, textColor, animation)
