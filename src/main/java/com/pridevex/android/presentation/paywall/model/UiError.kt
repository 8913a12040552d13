/*
 * Describes an error by string resource ids, with an optional title and action labels.
 */
package com.pridevex.android.presentation.paywall.model

data class UiError(
    val messageResId: Int,
    val titleRedId: Int? = null,
    val mainActionTextResId: Int? = null,
    val secondaryActionTextResId: Int? = null
) {
    /**
     * True only with a title and at least one action label, so a title alone gives false.
     */
    fun isAlert() = titleRedId != null && (mainActionTextResId != null || secondaryActionTextResId != null)
}
