/*
 * Closed set of notch variants: a colored partial circle, a partial drawable image, or an icon
 * over a background color.
 */
package com.pridevex.android.presentation.common.model

sealed class PracticeItemNotch {
    data class PartialCircle(val colorRes: Int) : PracticeItemNotch()

    data class PartialImage(val drawableRes: Int) : PracticeItemNotch()

    data class Icon(val iconDrawableRes: Int, val backgroundColorRes: Int) : PracticeItemNotch()
}
