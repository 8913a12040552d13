/*
 * Declares a text-only PracticeItem variant, a sibling of PracticeItemContent.
 */
package com.pridevex.android.presentation.common.model

data class PracticeItemHeader(val text: String) : PracticeItem()
