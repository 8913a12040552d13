/*
 * Holds one question, its answer and an ordering position, all optional.
 */
package com.pridevex.android.data.model.content

import androidx.annotation.Keep

@Keep
data class FaqSnapshot(
    val answer: String? = null,
    val position: Int? = null,
    val question: String? = null
)
