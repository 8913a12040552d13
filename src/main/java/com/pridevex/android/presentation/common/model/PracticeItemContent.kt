/*
 * Immutable data class bundling one practice card's text, notch, option set, resource ids,
 * visibility flags, corner shape and animation settings.
 */
package com.pridevex.android.presentation.common.model

/**
 * As a data class, equality compares every field, so changing any flag or id makes an unequal
 * item; the Sets drop duplicate options and resource ids.
 */
data class PracticeItemContent(
    val identifier: String,
    val notch: PracticeItemNotch,
    val options: Set<PracticeItemOption>,
    val title: PracticeItemText,
    val subtitle1: PracticeItemText?,
    val subtitle2: PracticeItemText?,
    val infoRes: Set<Int>,
    val iconRes: Set<Int>,
    val cardBackgroundColorRes: Int,
    val iconBackgroundColorRes: Int,
    val isElevated: Boolean,
    val isPlayVisible: Boolean,
    val isCompleteVisible: Boolean,
    val action: PracticeAction?,
    val cornerRadius: PracticeCornerRadius,
    val bottomCornerImage: String?,
    val height: Int,
    val showAnimation: Boolean,
    val animationBackgroundColorRes: Int?
) : PracticeItem()
