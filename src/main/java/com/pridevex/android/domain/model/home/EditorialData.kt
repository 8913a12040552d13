/*
 * Holds one editorial entry; only identifier, background image URL and position are non-null.
 */
package com.pridevex.android.domain.model.home

data class EditorialData(
    val identifier: String,
    val name: String?,
    val subTitle: String?,
    val deepLink: String?,
    val buttonTitle: String?,
    val backgroundImageUrl: String,
    val position: Int,
)
