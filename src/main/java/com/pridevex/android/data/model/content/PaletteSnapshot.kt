/*
 * Named palette of string values for screen slots; every field defaults to null, so it builds with
 * no arguments.
 */
package com.pridevex.android.data.model.content

data class PaletteSnapshot(
    val background: String? = null,
    val bottom: String? = null,
    val card: String? = null,
    val foreground: String? = null,
    val name: String? = null,
    val screenBackground: String? = null,
    val title: String? = null
)
