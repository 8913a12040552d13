/*
 * Pairs a file name with its URL; either may be null.
 */
package com.pridevex.android.data.model.content

import androidx.annotation.Keep

@Keep
data class FileSnapshot(
    val name: String? = null,
    val url: String? = null
)
