/*
 * Immutable display data for one product choice, where the tag and comparison text may be null.
 */
package com.pridevex.android.presentation.paywall.model

import android.text.Spannable

data class ProductOption(
    val identifier: String,
    val textTag: String?,
    val textTrial: String,
    val price: String,
    val name: String,
    val selected: Boolean,
    val compareText: Spannable?
)
