/*
 * Sealed title type for home items; the shown variant carries plain text.
 */
package com.pridevex.android.domain.model.home

sealed class HomeItemTitle {
    data class Text(val text: String) : HomeItemTitle()
}
