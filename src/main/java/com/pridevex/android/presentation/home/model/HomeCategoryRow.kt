/*
 * Pairs two category items into one row; the right slot is null when the row holds only one item.
 */
package com.pridevex.android.presentation.home.model

data class HomeCategoryRow(val left: HomeCategoryRowItem, val right: HomeCategoryRowItem?)
