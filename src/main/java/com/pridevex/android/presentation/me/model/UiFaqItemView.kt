/*
 * A sealed base for FAQ list items, so every subtype exposes a question.
 */
package com.pridevex.android.presentation.me.model

sealed class UiFaqItemView(
    open val question: String,
)
