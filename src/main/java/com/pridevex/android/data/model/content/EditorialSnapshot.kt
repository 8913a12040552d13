/*
 * Holds texts, a background image, a deeplink, an audience and a position. Every field defaults to
 * null, and equality compares all of them.
 */
package com.pridevex.android.data.model.content

data class EditorialSnapshot(
    val contentfulId: String? = null,
    val name: String? = null,
    val subTitle: String? = null,
    val buttonTitle: String? = null,
    val backgroundImage: ImageSnapshot? = null,
    val deeplink: String? = null,
    val audience: String? = null,
    val position: Int? = null,
)
